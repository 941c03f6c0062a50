/*
 * Creates SignInViewModel instances, giving each one the analytics helper this factory was built
 * with. Any class that SignInViewModel cannot be assigned to is rejected with an
 * IllegalArgumentException.
 */
package com.quavolin.ayadidoctor.vm.signin;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavolin.ayadidoctor.utils.AnalyticsUtils;

public final class SignInViewModelFactory implements ViewModelProvider.Factory {

    private final AnalyticsUtils analyticsUtils;

    public SignInViewModelFactory(@NonNull AnalyticsUtils analyticsUtils) {
        this.analyticsUtils = analyticsUtils;
    }



    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // True for SignInViewModel itself and for any of its supertypes, such as ViewModel.
        boolean isAssignableFrom = modelClass.isAssignableFrom(SignInViewModel.class);
        if (isAssignableFrom) {
            return (T) new SignInViewModel(analyticsUtils);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

}
