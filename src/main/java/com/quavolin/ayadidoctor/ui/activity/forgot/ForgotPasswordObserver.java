/*
 * Routes one LiveData value to a ForgotPasswordActivity callback chosen by the index fixed at
 * construction. Values are cast to Unit, except at index 4 where the value is a String message.
 */
package com.quavolin.ayadidoctor.ui.activity.forgot;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class ForgotPasswordObserver implements Observer {
    public final int index;
    public final ForgotPasswordActivity activity;

    public ForgotPasswordObserver(ForgotPasswordActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Indexes 0 to 4 are matched explicitly. Every other value, including 5 and anything out
        // of range, goes to onNavigateToSignIn. A payload of the wrong type fails the cast with a
        // ClassCastException.
        switch (index) {
            case 0:
                ForgotPasswordActivity.onPasswordChanged(activity, (Unit) obj);
                break;
            case 1:
                ForgotPasswordActivity.onLetterSent(activity, (Unit) obj);
                break;
            case 2:
                ForgotPasswordActivity.onNavigateToSetNewPassword(activity, (Unit) obj);
                break;
            case 3:
                ForgotPasswordActivity.onNavigateToForgotPassword(activity, (Unit) obj);
                break;
            case 4:
                ForgotPasswordActivity.onShowToastMessage(activity, (String) obj);
                break;
            default:
                ForgotPasswordActivity.onNavigateToSignIn(activity, (Unit) obj);
        }
    }
}
