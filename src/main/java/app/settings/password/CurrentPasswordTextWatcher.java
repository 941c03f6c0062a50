package app.settings.password;

import android.text.Editable;
import android.text.TextWatcher;

import com.quavolin.shared.databinding.FragmentCurrentPasswordBinding;
import com.google.android.material.textfield.TextInputLayout;

import app.util.EditTextUtils;

/**
 * Watches the current-password field. After each edit it removes any shown error and revalidates
 * the trimmed text through the fragment's view model, which in turn drives the button and error
 * observers.
 */
public final class CurrentPasswordTextWatcher implements TextWatcher {
    public final FragmentCurrentPasswordBinding binding;
    public final CurrentPasswordFragment fragment;

    public CurrentPasswordTextWatcher(
        FragmentCurrentPasswordBinding business, CurrentPasswordFragment canal
    ) {
        binding = business;
        fragment = canal;
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {}
    @Override
    public void onTextChanged(CharSequence s, int i, int j, int k) {}

    @Override
    public void afterTextChanged(Editable editable) {
        TextInputLayout _this = binding.passwordTil;
        // Clears the error whenever it is non-null, including an empty one, unlike the
        // confirm-password watcher, which skips empty errors.
        if (_this.getError() != null) _this.setError(null);
        fragment.viewModel.validateCurrentPasswordInput(
            EditTextUtils.getTrimmedText(editable)
        );
    }
}
