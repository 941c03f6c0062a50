/*
 * Collects a new password and its confirmation, and hands validation and submission to the
 * activity-scoped ForgotPasswordSharedViewModel. Input events flow out: losing focus on the
 * password field triggers validatePassword, each edit of the confirmation triggers
 * comparePasswords, and the confirm button sends both texts. Results flow back through four
 * LiveData streams that set or clear errors on the two input layouts and toggle the button
 * spinner. The text watchers also clear a field's stale error as the user edits and keep the
 * confirm button enabled.
 */
package com.quavolin.ayadidoctor.ui.fragment.forgot;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseFragment;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.databinding.FragmentSetNewPasswordBinding;
import com.quavolin.ayadidoctor.vm.forgot.ForgotPasswordSharedViewModel;
import com.quavolin.shared.ui.custom.AyadiButton;


import app.util.EditTextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import m2.FragmentObserver;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import androidx.core.content.ContextCompat;

public final class SetNewPasswordFragment extends BaseFragment<FragmentSetNewPasswordBinding> {
    /**
     * Holds the fully qualified class name, used as the fragment-manager tag in showInstance.
     */
    private static final String TAG = SetNewPasswordFragment.class.getName();
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return SetNewPasswordFragment.TAG;
        }

        /**
         * Replaces the current fragment in R.id.container, tagged so that getTAG() can locate it.
         * commitAllowingStateLoss means the switch is not refused after the state is saved, but it
         * may be lost on restore.
         */
        public final void showInstance(FragmentManager fm) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            SetNewPasswordFragment setNewPasswordFragment = new SetNewPasswordFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container, setNewPasswordFragment, getTAG());
            transaction.commitAllowingStateLoss();
        }
    }

    public SetNewPasswordFragment() {
        super(FragmentSetNewPasswordBinding.class);
    }

    @Override
    public ForgotPasswordSharedViewModel getViewModel() {
        // The activity-scoped provider returns the same instance the earlier screens of the flow
        // used, so it already holds their state.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(ForgotPasswordSharedViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026redViewModel::class.java)");
        return (ForgotPasswordSharedViewModel) viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((FragmentSetNewPasswordBinding) getBinding()).passwordTIL.setHelperText(getString(R.string.password_helper_text));
        initListeners();
        initObservers();
    }

    private final void initListeners() {
        ((FragmentSetNewPasswordBinding) getBinding()).passwordET.setOnFocusChangeListener((view, hasFocus) -> initListeners$lambda$0(this, view, hasFocus));
        ((FragmentSetNewPasswordBinding) getBinding()).confirmBtn.setOnClickListener(view -> onConfirmClickListener$lambda$3(this, view));
        TextView textView = ((FragmentSetNewPasswordBinding) getBinding()).passwordET;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.passwordET");
        // Enables confirm whenever the password field is non-empty. Each watcher checks only its
        // own field, so the button follows whichever field was edited last. For example, clearing
        // the confirmation while the password is filled disables the button.
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                FragmentSetNewPasswordBinding binding = (FragmentSetNewPasswordBinding) getBinding();
                binding.confirmBtn.setEnabled(EditTextUtils.textOf(editable).length() > 0);
                CharSequence error = binding.passwordTIL.getError();
                // Clear a shown error as soon as the user edits the field
                if (error != null && error.length() != 0) {
                    binding.passwordTIL.setError(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        TextView textView2 = ((FragmentSetNewPasswordBinding) getBinding()).confirmPasswordET;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.confirmPasswordET");
        textView2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                FragmentSetNewPasswordBinding binding = (FragmentSetNewPasswordBinding) getBinding();
                // Only the confirmation text decides the button state here; the password field is
                // not consulted.
                binding.confirmBtn.setEnabled(EditTextUtils.textOf(editable).length() > 0);
                CharSequence error = binding.confirmPasswordTIL.getError();
                if (error != null && error.length() != 0) {
                    binding.confirmPasswordTIL.setError(null);
                }
                // Passes both current texts on every change to the confirmation, so the view model
                // re-checks the pair as the user types. Editing only the password field does not
                // trigger this comparison.
                getViewModel().comparePasswords(EditTextUtils.textOf(binding.passwordET.getText()), EditTextUtils.textOf(binding.confirmPasswordET.getText()));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
    }

    /**
     * Colors the helper text with the primary color while the field has focus and with greyscale
     * otherwise, comparing first to skip redundant updates. On focus loss it asks the view model
     * to validate the typed password, and the verdict comes back through the invalid-password
     * stream.
     */
    private static final void initListeners$lambda$0(SetNewPasswordFragment this$0, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int colorForm = hasFocus ? R.color.primary : R.color.greyscale_60;
        Context requireContext = this$0.requireContext();
        int color = ContextCompat.getColor(requireContext, colorForm);
        if (((FragmentSetNewPasswordBinding) this$0.getBinding()).passwordTIL.getHelperTextCurrentTextColor() != color) {
            ((FragmentSetNewPasswordBinding) this$0.getBinding()).passwordTIL.setHelperTextColor(ColorStateList.valueOf(color));
        }
        if (!hasFocus) {
            this$0.getViewModel().validatePassword(EditTextUtils.textOf(((FragmentSetNewPasswordBinding) this$0.getBinding()).passwordET.getText()));
        }
    }

    // Public entry point for the confirm button click handler.
    public static final void onConfirmClickListener$lambda$3(SetNewPasswordFragment this$0, View view) {
        onConfirmClick(this$0, view);
    }

    private final void initObservers() {
        // All four streams use the view lifecycle owner, so they detach with the view and a
        // recreated view gets fresh observers. Each stream replays its latest value when its
        // observer becomes active.
        getViewModel().getOnPasswordsNotMatchLD().observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));
        getViewModel().getOnInvalidPasswordLD().observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));
        getViewModel().getClearAllErrorsLD().observe(getViewLifecycleOwner(), new FragmentObserver(this, 2));
        getViewModel().isLoadingLD().observe(getViewLifecycleOwner(), new FragmentObserver(this, 3));
    }

    // Public entry points for the observers registered in initObservers().
    public static final void onPasswordsNotMatch(SetNewPasswordFragment fragment, Unit msg) {
        showPasswordsNotMatch(fragment, msg);
    }

    public static final void onPasswordInvalid(SetNewPasswordFragment fragment, Unit msg) {
        showPasswordError(fragment, msg);
    }

    public static final void onClearErrors(SetNewPasswordFragment fragment, Unit msg) {
        clearErrors(fragment, msg);
    }

    public static final void onLoadingChanged(SetNewPasswordFragment fragment, Boolean isLoading) {
        updateConfirmLoading(fragment, isLoading);
    }

    private static final void showPasswordsNotMatch(SetNewPasswordFragment this$0, Unit unit) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The mismatch error goes on the confirmation layout, so the confirmation watcher is what
        // clears it on the next edit.
        String string = this$0.getString(R.string.passwords_not_match);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.passwords_not_match)");
        ((FragmentSetNewPasswordBinding) this$0.getBinding()).confirmPasswordTIL.setError(string);
    }

    private static final void showPasswordError(SetNewPasswordFragment this$0, Unit unit) {
        // This error sits on the password layout and is cleared by the password watcher or by
        // clearErrors.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((FragmentSetNewPasswordBinding) this$0.getBinding()).passwordTIL.setError(this$0.getString(R.string.password_error_text));
    }

    private static final void clearErrors(SetNewPasswordFragment this$0, Unit unit) {
        // Clears both layouts together, unlike the watchers, which each clear only their own
        // field.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((FragmentSetNewPasswordBinding) this$0.getBinding()).passwordTIL.setError(null);
        ((FragmentSetNewPasswordBinding) this$0.getBinding()).confirmPasswordTIL.setError(null);
    }

    private static final void updateConfirmLoading(SetNewPasswordFragment this$0, Boolean isLoading) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AyadiButton ayadiButton = ((FragmentSetNewPasswordBinding) this$0.getBinding()).confirmBtn;
        // Fails with a NullPointerException if the stream emits null, before booleanValue would
        // unbox it.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        ayadiButton.setLoading(isLoading.booleanValue());
    }

    private static final void onConfirmClick(SetNewPasswordFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Sends both texts and leaves the match and validity checks to the view model; the outcome
        // arrives through the observers, not as a return value.
        this$0.getViewModel().onConfirmNewPasswordClick(EditTextUtils.textOf(((FragmentSetNewPasswordBinding) this$0.getBinding()).passwordET.getText()), EditTextUtils.textOf(((FragmentSetNewPasswordBinding) this$0.getBinding()).confirmPasswordET.getText()));
    }
}
