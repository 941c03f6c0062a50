/*
 * Shows the screen that confirms a password-reset letter was sent. It has a bold "not received"
 * prompt above the spam hint, a "sign in" link, and a resend button whose spinner follows the
 * loading state. The resend and sign-in handlers call the ForgotPasswordSharedViewModel, which is
 * scoped to the activity, so this screen shares one instance with the other steps of the flow.
 * onViewCreated wires listeners first, then observers, then builds the two styled texts. The
 * public static helpers take the fragment as an explicit argument.
 */
package com.quavolin.ayadidoctor.ui.fragment.forgot;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseFragment;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.databinding.FragmentLetterSentBinding;
import com.quavolin.ayadidoctor.vm.forgot.ForgotPasswordSharedViewModel;
import com.quavolin.shared.ui.custom.AyadiButton;


import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util2.LinkSpan;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import m2.FragmentListener;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class LetterSentFragment extends BaseFragment<FragmentLetterSentBinding> {
    /**
     * Holds the fully qualified class name, used as the fragment-manager tag in showInstance.
     */
    private static final String TAG = LetterSentFragment.class.getName();
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return LetterSentFragment.TAG;
        }

        /**
         * Replaces whatever fragment sits in R.id.container with a new instance tagged by
         * getTAG(), so a later lookup by that tag finds it. commitAllowingStateLoss lets this run
         * even after the activity has saved its state, but the change is dropped if that saved
         * state is later restored.
         */
        public final void showInstance(FragmentManager fm) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            LetterSentFragment fragment = new LetterSentFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container, fragment, getTAG());
            transaction.commitAllowingStateLoss();
        }
    }

    public LetterSentFragment() {
        super(FragmentLetterSentBinding.class);
    }

    @Override
    public ForgotPasswordSharedViewModel getViewModel() {
        // Keying the provider on the activity rather than the fragment returns the same view model
        // on every call and for every fragment of this activity, which is how state from earlier
        // reset steps reaches this screen.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(ForgotPasswordSharedViewModel.class);
        // The message only labels the NullPointerException that is thrown if the provider ever
        // returned null.
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026redViewModel::class.java)");
        return (ForgotPasswordSharedViewModel) viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initListeners();
        initObservers();
        initCheckSpamView();
        initSignInLinkView();
    }

    /**
     * Puts both strings into one TextView, separated by a space and a line break, and bolds only
     * the first part.
     */
    private final void initCheckSpamView() {
        String notReceivedText = getString(R.string.not_received_email);
        Intrinsics.checkNotNullExpressionValue(notReceivedText, "getString(R.string.not_received_email)");
        String sentInfoText = getString(R.string.check_spam);
        Intrinsics.checkNotNullExpressionValue(sentInfoText, "getString(R.string.check_spam)");
        String join = notReceivedText + " \n" + sentInfoText;
        // Style 1 is Typeface.BOLD.
        StyleSpan boldSpan = new StyleSpan(1);
        TextView textView = ((FragmentLetterSentBinding) getBinding()).messageTv;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.messageTv");
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(join, "text");
        Intrinsics.checkNotNullParameter(notReceivedText, "actionText");
        Intrinsics.checkNotNullParameter(boldSpan, "span");
        HashMap hashMap = new HashMap();
        hashMap.put(notReceivedText, boldSpan);
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(join, "text");
        Intrinsics.checkNotNullParameter(hashMap, "spanMap");
        SpannableString spannableString = new SpannableString(join);
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String key = (String) entry.getKey();
            Object span = entry.getValue();
            try {
                // join begins with notReceivedText, so indexOf finds it at 0; for a 13-character
                // prompt the bold span covers 0 to 13. If the key were absent, indexOf would
                // return -1, setSpan would throw, the catch would swallow it, and the text would
                // stay plain.
                int start = StringsKt.indexOf(join, key, 0, false);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the span is not styled.
                spannableString.setSpan(span, start, key.length() + start, 33);
            } catch (RuntimeException unused) {
            }
        }
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Appends the sign-in label after the question with one space, and turns only the label into a
     * LinkSpan drawn in the primary color.
     */
    private final void initSignInLinkView() {
        Context context = requireContext();
        int primaryColor = ContextCompat.getColor(context, R.color.primary);
        String text1 = getString(R.string.remembered_your_password);
        Intrinsics.checkNotNullExpressionValue(text1, "getString(R.string.remembered_your_password)");
        String text2 = getString(R.string.sign_in_sign_in);
        Intrinsics.checkNotNullExpressionValue(text2, "getString(R.string.sign_in_sign_in)");
        String finalText = text1 + ' ' + text2;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        LinkSpan linkSpan = new LinkSpan(null, requireContext, new FragmentListener(this, 1), primaryColor);
        TextView textView = ((FragmentLetterSentBinding) getBinding()).signInTv;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.signInTv");
        Intrinsics.checkNotNullParameter(finalText, "text");
        HashMap hashMap = new HashMap();
        hashMap.put(text2, linkSpan);
        SpannableString spannableString = new SpannableString(finalText);
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String key = (String) entry.getKey();
            Object span = entry.getValue();
            try {
                // indexOf returns the first match. With a 24-character question that does not
                // contain the label, the span starts at 25 (just past the space) and ends at 25
                // plus the label length. If the question itself contains the label text, the link
                // lands inside the question instead.
                int start = StringsKt.indexOf(finalText, key, 0, false);
                spannableString.setSpan(span, start, key.length() + start, 33);
            } catch (RuntimeException unused) {
            }
        }
        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not dispatch taps to clickable spans, so
        // the link would render but never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Public entry point for the sign-in link click handler.
    public static final void onSignInClickListener$lambda$0(LetterSentFragment letterSentFragment, View view) {
        onSignInClick(letterSentFragment, view);
    }

    private final void initListeners() {
        ((FragmentLetterSentBinding) getBinding()).resendBtn.setOnClickListener(new FragmentListener(this, 0));
    }

    /**
     * Only asks the view model to resend; the button's spinner is driven separately by the loading
     * observer.
     */
    public static final void onResendClickListener$lambda$1(LetterSentFragment letterSentFragment, View view) {
        Intrinsics.checkNotNullParameter(letterSentFragment, "this$0");
        letterSentFragment.getViewModel().onResendLinkClick();
    }

    private final void initObservers() {
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so a recreated view does not stack observers. LiveData also replays its
        // latest value on attach, which restores the spinner state.
        getViewModel().isLoadingLD().observe(getViewLifecycleOwner(), isLoading -> onLoadingChanged(this, isLoading));
    }

    // Public entry point for the loading-state observer.
    public static final void onLoadingChanged(LetterSentFragment fragment, Boolean isLoading) {
        updateResendLoading(fragment, isLoading);
    }

    private static final void updateResendLoading(LetterSentFragment this$0, Boolean isLoading) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AyadiButton ayadiButton = ((FragmentLetterSentBinding) this$0.getBinding()).resendBtn;
        // Fails with a NullPointerException if the stream emits null, before booleanValue would
        // unbox it.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        ayadiButton.setLoading(isLoading.booleanValue());
    }

    private static final void onSignInClick(LetterSentFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Sign-in navigation is left entirely to the view model; this fragment does not change
        // screens itself.
        this$0.getViewModel().onSignInClick();
    }
}
