/*
 * Collects the email for a password reset and passes the user's actions to a view model held by
 * the activity, so each getViewModel call returns the one instance the activity keeps.
 * onViewCreated wires the two clicks to that view model and then observes three of its LiveData:
 * an invalid email puts an error on the field, a clear event removes it, and the loading flag
 * drives the reset button's loading state.
 */
package com.quavolin.ayadidoctor.ui.fragment.forgot;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseFragment;
import app.util.EditTextUtils;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.databinding.FragmentForgotPasswordBinding;
import com.quavolin.ayadidoctor.vm.forgot.ForgotPasswordSharedViewModel;

/**
 * First step of the forgot-password flow: the email the reset link goes to. The activity-scoped
 * ForgotPasswordSharedViewModel checks the address and sends the link; the letter-sent step
 * follows.
 */
public final class ForgotPasswordFragment extends BaseFragment<FragmentForgotPasswordBinding> {
    private static final String TAG = ForgotPasswordFragment.class.getName();
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Places a fresh fragment in R.id.container under TAG, the class name.
         */
        public final void showInstance(FragmentManager fm) {
            // The fragment is not put on the back stack, so back does not return to what the
            // container held before. commitAllowingStateLoss commits even after the activity has
            // saved its state, and then the change can be lost when that state is restored.
            fm.beginTransaction().replace(R.id.container, new ForgotPasswordFragment(), TAG).commitAllowingStateLoss();
        }
    }

    public ForgotPasswordFragment() {
        super(FragmentForgotPasswordBinding.class);
    }

    @Override
    public ForgotPasswordSharedViewModel getViewModel() {
        // requireActivity throws IllegalStateException while the fragment is not attached, so this
        // may only run while it is.
        return new ViewModelProvider(requireActivity()).get(ForgotPasswordSharedViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentForgotPasswordBinding binding = getBinding();
        binding.resetPassBtn.setOnClickListener(v -> getViewModel().onResetPasswordClick(EditTextUtils.getTrimmedText(binding.emailET.getText())));
        binding.signInTv.setOnClickListener(v -> getViewModel().onSignInClick());
        // Observing with the view's lifecycle owner drops these observers when the view is
        // destroyed, so a recreated view does not stack a second set.
        getViewModel().getOnInvalidEmailLD().observe(getViewLifecycleOwner(), unit -> binding.emailTIL.setError(getString(R.string.invalid_email)));
        getViewModel().getClearAllErrorsLD().observe(getViewLifecycleOwner(), unit -> binding.emailTIL.setError(null));
        getViewModel().isLoadingLD().observe(getViewLifecycleOwner(), isLoading -> binding.resetPassBtn.setLoading(isLoading));
    }
}
