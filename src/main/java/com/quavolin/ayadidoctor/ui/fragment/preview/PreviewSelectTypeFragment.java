/*
 * Shows a screen where the stored user picks a session type, and then opens the time-selection
 * screen for that type. onViewCreated first subscribes to the view model's navigation LiveData,
 * then wires the toolbar and exit actions, bolds parts of the format message and builds one card
 * per session type the user offers. A card click goes to the view model, whose LiveData emission
 * comes back through the observer to showSelectTimeScreen. The Companion adds the fragment to the
 * activity's container as part of the "booking_flow" back stack.
 */
package com.quavolin.ayadidoctor.ui.fragment.preview;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseFragment;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.entity.User;
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences;
import com.quavolin.ayadidoctor.databinding.FragmentPreviewSelectTypeBinding;
import com.quavolin.ayadidoctor.vm.preview.PreviewSelectTypeViewModel;
import com.quavolin.shared.databinding.ItemSessionTypeCardBinding;
import com.quavolin.shared.enums.SessionType;

import app.util.EditTextUtils;
import android.text.style.CharacterStyle;

import app.util2.LocaleConfig;
import app.util2.SpanUtils;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class PreviewSelectTypeFragment extends BaseFragment<FragmentPreviewSelectTypeBinding> {

    public PreviewSelectTypeFragment() {
        super(FragmentPreviewSelectTypeBinding.class);
    }

    /**
     * Builds one inflated card whose title is the session length: 25 minutes by default, 50 for
     * VIDEO, and VIDEO_SMALL and CHAT keep 25.
     */
    private View getSessionCard(User user, SessionType type) {
        int durValue = 25;
        switch (type) {
            case VIDEO:
                durValue = 50;
                break;
            case VIDEO_SMALL:
            case CHAT:
                break;
        }
        String localizedDuration;
        try {
            // The number is formatted for LocaleConfig.languageCode so that digits match the app
            // language; if the Locale or formatter rejects it, plain String.valueOf digits are
            // used instead.
            localizedDuration = NumberFormat.getInstance(new Locale(LocaleConfig.languageCode)).format(durValue);
        } catch (IllegalArgumentException e) {
            localizedDuration = String.valueOf(durValue);
        }
        String duration = getString(R.string.minute_session, localizedDuration);
        ItemSessionTypeCardBinding binding =
                ItemSessionTypeCardBinding.inflate(getLayoutInflater());

        binding.getRoot().setOnClickListener(view -> onSessionCardClicked(this, type, view));
        binding.titleTv.setText(duration);
        binding.priceTv.setVisibility(View.GONE);
        return binding.getRoot();
    }

    /**
     * Passes the chosen type to the view model, which drives navigation through the LiveData
     * observed in initObservers.
     */
    public static void onSessionCardClicked(PreviewSelectTypeFragment f, SessionType type, View v) {
        PreviewSelectTypeViewModel viewModel = f.getViewModel();
        viewModel.onSessionBookBtnClick(type);
    }

    private void setupSessionTypeMsg() {
        String formatMsg = getString(R.string.format_msg);
        String deviceMsg = getString(R.string.device_msg);
        String sessionMsg = getString(R.string.session_format_msg, formatMsg, deviceMsg);
        TextView formatDescriptionTv = getBinding().formatDescriptionTv;
        String[] highlights = {formatMsg, deviceMsg};
        SpannableString spannable = new SpannableString(sessionMsg);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Bold every occurrence of each highlighted part
        for (String highlight : highlights) {
            try {
                // Searches case-sensitively (ignoreCase is false) and restarts after the end of
                // the last match so matches never overlap; for example, a 3-char match at 4 gets
                // span 4..7 and the next search starts at 7.
                for (int start = StringsKt.indexOf(spannable, highlight, 0, false);
                        start != -1;
                        start = StringsKt.indexOf(spannable, highlight, start + highlight.length(), false)) {
                    // CharacterStyle.wrap gives each occurrence its own span object, because
                    // setting the same span instance again on a Spannable moves it instead of
                    // adding a second one.
                    spannable.setSpan(CharacterStyle.wrap(boldSpan), start, highlight.length() + start,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (RuntimeException e) {
                Log.e(SpanUtils.class.getName(), "Error on set span: ", e);
            }
        }
        formatDescriptionTv.setText(spannable);
    }

    @Override
    public PreviewSelectTypeViewModel getViewModel() {
        // Scoped to this fragment, so repeated calls return the same instance and the click
        // handler and observer share its state.
        return new ViewModelProvider(this).get(PreviewSelectTypeViewModel.class);
    }

    private static final String TAG = PreviewSelectTypeFragment.class.getName();

    public static void showSelectTimeScreen(PreviewSelectTypeFragment f, SessionType it) {
        FragmentManager fm = f.requireActivity().getSupportFragmentManager();
        PreviewSelectTimeFragment.Companion.showInstance(fm, it);
    }

    private void initListeners() {
        // The callback pops the parent fragment manager's back stack, returning to the previous
        // screen of the flow.
        EditTextUtils.setupToolbarNavigation(
                getBinding().toolbar, 0, 0, new Function0<>() {
                    private void navigateBack() {
                        getParentFragmentManager().popBackStack();
                    }

                    @Override
                    public Unit invoke() {
                        navigateBack();
                        return Unit.INSTANCE;
                    }
                }, 3);
        // Exit closes the whole activity instead of popping back.
        getBinding().exitTv.setOnClickListener(view -> onExitClicked(this, view));
    }

    private static void onExitClicked(PreviewSelectTypeFragment f, View v) {
        f.requireActivity().finish();
    }

    private void initObservers() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again on the next onViewCreated.
        getViewModel().getNavigateToSelectTimeLD()
                .observe(getViewLifecycleOwner(), it -> showSelectTimeScreen(this, it));
    }

    private void setupInfo() {
        User me = CorePreferences.INSTANCE.getUser();
        // Clears the container first, so only the cards added below remain in it.
        getBinding().sessionsTypeContainer.removeAllViews();
        // VIDEO_SMALL is added before VIDEO; if the user offers neither, the container stays
        // empty, and CHAT is never added here.
        if (me.isVideoSmallOffered()) {
            View card = getSessionCard(me, SessionType.VIDEO_SMALL);
            getBinding().sessionsTypeContainer.addView(card);
        }
        if (me.isVideoOffered()) {
            View card = getSessionCard(me, SessionType.VIDEO);
            getBinding().sessionsTypeContainer.addView(card);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initObservers();
        initListeners();
        setupSessionTypeMsg();
        setupInfo();
    }

    public static final class Companion {

        public final String getTAG() {
            return PreviewSelectTypeFragment.TAG;
        }

        /**
         * Replaces whatever is in R.id.container and records the change under "booking_flow", so a
         * back press or popBackStack restores the previous screen.
         */
        public final void showInstance(FragmentManager fm) {
            FragmentTransaction ft;
            ft = fm.beginTransaction();
            PreviewSelectTypeFragment f;
            f = new PreviewSelectTypeFragment();
            ft.replace(R.id.container, f, getTAG());
            ft.addToBackStack("booking_flow");
            ft.commit();
        }

        private Companion() {
        }
    }

    /**
     * Single shared instance through which callers reach showInstance and getTAG.
     */
    public static final PreviewSelectTypeFragment.Companion Companion = new PreviewSelectTypeFragment.Companion();
}
