/*
 * Shows a confirmation message about a schedule change with three choices: leave without saving,
 * save and enable slots, or save and open the calendar. The message is built from string resources
 * and a date from getUpToDateString. Two parts of it are then set in bold by searching the
 * finished text for them. All three buttons call the activity-scoped
 * AvailabilityPreferenceSharedViewModel, and its loading flag locks the buttons while a save runs.
 */
package com.quavolin.ayadidoctor.ui.fragment.availability.preference;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseFragment;
import android.text.style.CharacterStyle;
import app.util2.LocaleConfig;
import app.util2.SpanUtils;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.databinding.FragmentAvailabilityConfirmChangesBinding;
import com.quavolin.ayadidoctor.vm.availability.AvailabilityPreferenceSharedViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ConfirmChangesFragment extends BaseFragment<FragmentAvailabilityConfirmChangesBinding> {

    public static final ConfirmChangesFragment.Companion Companion = new ConfirmChangesFragment.Companion();
    private static final String TAG = ConfirmChangesFragment.class.getName();

    public ConfirmChangesFragment() {
        super(FragmentAvailabilityConfirmChangesBinding.class);
    }

    @Override
    public AvailabilityPreferenceSharedViewModel getViewModel() {
        // The provider is keyed on the activity, so every call returns the same instance
        // EditPreferenceFragment also gets, which is how these screens share state.
        ViewModel viewModel = new ViewModelProvider(this.requireActivity()).get(AvailabilityPreferenceSharedViewModel.class);
        return (AvailabilityPreferenceSharedViewModel) viewModel;
    }

    @Override
    public boolean isNavigationBarLight() {
        return false;
    }

    // Formats the Sunday that opens the week three weeks from now.
    private final String getUpToDateString() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        // A Wednesday plus three weeks is the Wednesday 21 days later.
        calendar.add(Calendar.WEEK_OF_YEAR, 3);
        // Because weeks start on Sunday, that Wednesday steps back 3 days to the Sunday that opens
        // its week.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        Date date = calendar.getTime();
        if (date != null) {
            // "MMMM dd" gives the full month name and a two-digit day in the configured language,
            // e.g. "March 09"; the empty-string fallback keeps null out of the format call in
            // initViews.
            String formatted = new SimpleDateFormat("MMMM dd", new Locale(LocaleConfig.languageCode)).format(date);
            if (formatted != null) {
                return formatted;
            }
        }

        return "";
    }

    private final void initViews() {
        Toolbar toolbar = this.getBinding().toolbar;
        toolbar.setTitle(R.string.confirm_schedule_reset);
        Context context = this.requireContext();
        int tint = ContextCompat.getColor(context, R.color.primary);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_round_arrow_back_24);
        drawable.setTint(tint);
        toolbar.setNavigationIcon(drawable);
        String notImpactMessage = this.getString(R.string.schedule_reset_not_impact);
        // The parentheses are added before formatting, so the string inserted into the message and
        // the one searched for below are identical, and the bold covers the brackets too.
        String upTo = "(" + this.getString(R.string.up_to, this.getUpToDateString()) + ")";
        String message = this.getString(R.string.schedule_reset_msg, notImpactMessage, upTo);
        TextView messageTv = this.getBinding().messageTv;
        String[] highlights = {notImpactMessage, upTo};
        // Bold every occurrence of each highlighted part of the message
        SpannableString spannable = new SpannableString(message);
        // One StyleSpan serves as a template; each match gets its own CharacterStyle.wrap copy
        // because setting the same span object again would move it, leaving only the last match
        // bold.
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        for (String highlight : highlights) {
            try {
                // Each search resumes just past the previous match, so matches never overlap: in
                // "Slots (up to March 09) stay" the highlight "(up to March 09)" is found at 6,
                // the next search starts at 6 + 16 = 22 and returns -1.
                for (int start = message.indexOf(highlight, 0); start != -1;
                        start = message.indexOf(highlight, start + highlight.length())) {
                    spannable.setSpan(CharacterStyle.wrap(boldSpan), start, highlight.length() + start,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (RuntimeException e) {
                // A failure on one highlight is logged and skipped, so the other highlight is
                // still bolded and the text is still set.
                Log.e(SpanUtils.class.getName(), "Error on set span: ", e);
            }
        }
        messageTv.setText(spannable);
    }

    private final void initListeners() {
        // The arrow pops the back stack directly, while the three buttons leave navigation to the
        // view model.
        this.getBinding().toolbar.setNavigationOnClickListener(view -> this.popBackStack());
        this.getBinding().leaveNoSaveBtn.setOnClickListener(view -> this.getViewModel().onLeaveNoSaveClick());
        this.getBinding().saveAndEnableSlotsBtn.setOnClickListener(view -> this.getViewModel().onSaveAndEnableSlotsClick());
        this.getBinding().saveAndOpenCalendarBtn.setOnClickListener(view -> this.getViewModel().onSaveAndOpenCalendarClick());
    }

    private final void initObservers() {
        // While loading, the leave and open-calendar buttons are disabled and the save-and-enable
        // button switches to its loading state, so another choice can't start during a save.
        this.getViewModel().isLoadingLD().observe(this.getViewLifecycleOwner(), isLoading -> {
            FragmentAvailabilityConfirmChangesBinding binding = this.getBinding();
            binding.leaveNoSaveBtn.setEnabled(!isLoading);
            binding.saveAndOpenCalendarBtn.setEnabled(!isLoading);
            binding.saveAndEnableSlotsBtn.setLoading(isLoading);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initViews();
        this.initListeners();
        this.initObservers();
    }

    public static final class Companion {
        public final String getTAG() {
            return ConfirmChangesFragment.TAG;
        }

        public final void showInstance(FragmentManager fm) {
            ConfirmChangesFragment fragment = new ConfirmChangesFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            // Replaces whatever is in R.id.container and records the transaction under
            // "edit_prefs", the same back-stack name EditPreferenceFragment uses; commit schedules
            // the transaction rather than running it at once.
            transaction.replace(R.id.container, fragment, this.getTAG());
            transaction.addToBackStack("edit_prefs");
            transaction.commit();
        }

        private Companion() {
        }
    }
}
