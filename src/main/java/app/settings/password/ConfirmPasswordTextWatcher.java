/*
 * Watches the confirm-password field. After each edit it clears any error shown on that field,
 * then asks the view model to check the trimmed confirm text against the trimmed new password.
 */
package app.settings.password;

import android.text.Editable;
import android.text.TextWatcher;

import com.quavolin.shared.databinding.FragmentNewPasswordBinding;
import com.google.android.material.textfield.TextInputLayout;

import app.util.EditTextUtils;

public final class ConfirmPasswordTextWatcher implements TextWatcher {
    public final FragmentNewPasswordBinding binding;
    public final NewPasswordFragment fragment;

    public ConfirmPasswordTextWatcher(FragmentNewPasswordBinding b, NewPasswordFragment f) {
        binding = b;
        fragment = f;
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {}
    @Override
    public void onTextChanged(CharSequence s, int i, int j, int k) {}

    @Override
    public void afterTextChanged(Editable editable) {
        // The error counts as present only when it is non-null and non-empty. Only then is it
        // cleared, so an already empty error is not reset on every keystroke.
        TextInputLayout _this = binding.confirmPasswordTil;
        CharSequence csq = _this.getError();
        boolean empty_error = csq == null || csq.length() == 0;

        if (!empty_error) {
            _this.setError(null);
        }

        // Both fields are passed together because a change to the confirmation is checked against
        // the current new-password text.
        fragment.viewModel.validateConfirmNewPasswordInput(
            EditTextUtils.getTrimmedText(binding.passwordEt.getText()),
            EditTextUtils.getTrimmedText(editable)
        );
    }
}
