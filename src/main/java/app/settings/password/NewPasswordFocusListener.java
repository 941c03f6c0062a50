package app.settings.password;

import android.view.View;

import com.quavolin.shared.databinding.FragmentNewPasswordBinding;

import app.util.EditTextUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Validates the new-password field when it loses focus, sending its trimmed text to the fragment's
 * view model. Gaining focus does nothing.
 */
public final class NewPasswordFocusListener implements View.OnFocusChangeListener {
    public final NewPasswordFragment fragment;
    public final FragmentNewPasswordBinding binding;

    public NewPasswordFocusListener(NewPasswordFragment f, FragmentNewPasswordBinding b) {
        this.fragment = f;
        this.binding = b;
    }

    @Override
    public final void onFocusChange(View view, boolean withFocus) {
        NewPasswordFragment f = this.fragment;
        FragmentNewPasswordBinding binding = this.binding;

        Intrinsics.checkNotNullParameter(f, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Checking only on focus loss means the error is raised when the user leaves the field,
        // not on each keystroke.
        if (!withFocus) {
            f.viewModel.validateNewPasswordInput(
                EditTextUtils.getTrimmedText(
                    binding.passwordEt.getText()
                )
            );
        }
    }
}
