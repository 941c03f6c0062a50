package app.settings.password;

import android.text.Editable;
import android.text.TextWatcher;

import com.quavolin.shared.databinding.FragmentNewPasswordBinding;

/**
 * Clears the new password's error after every edit; the password is validated again when its field
 * loses focus (NewPasswordFocusListener).
 */
public final class NewPasswordTextWatcher implements TextWatcher {
    public final FragmentNewPasswordBinding binding;

    public NewPasswordTextWatcher(FragmentNewPasswordBinding b) {
        binding = b;
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {}
    @Override
    public void onTextChanged(CharSequence s, int i, int j, int k) {}

    @Override
    public void afterTextChanged(Editable editable) {
        binding.passwordTil.setError(null);
    }
}
