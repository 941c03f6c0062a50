package com.quavolin.ayadidoctor.ui.activity.signin;

import androidx.lifecycle.Observer;

import kotlin.Pair;
import kotlin.Unit;

// Forwards observed values to the handler selected by id.
public final class SignInObserver implements Observer {
    public final int id;
    public final SignInActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Ids 0 to 7 each pick one handler; 8, like any unknown id, reaches the failure handler.
        // Each case casts the value to its handler's type, so attaching to data of another type
        // throws ClassCastException on the first emission.
        switch (this.id) {
            case 0:
                SignInActivity.initObservers$lambda$9$lambda$6(this.activity, (Boolean) obj);
                return;
            case 1:
                SignInActivity.initObservers$lambda$9$lambda$7(this.activity, (Unit) obj);
                return;
            case 2:
                SignInActivity.initObservers$lambda$9$lambda$8(this.activity, (String) obj);
                return;
            case 3:
                SignInActivity.initObservers$onRetryNetworkError(this.activity, (Unit) obj);
                return;
            case 4:
                SignInActivity.initObservers$lambda$9$lambda$1(this.activity, (Unit) obj);
                return;
            case 5:
                SignInActivity.initObservers$lambda$11$lambda$10(this.activity, (Unit) obj);
                return;
            case 6:
                SignInActivity.initObservers$lambda$9$navigateToMain(this.activity, (Unit) obj);
                return;
            case 7:
                SignInActivity.showErrorSnack(this.activity, (String) obj);
                return;
            default:
                SignInActivity.handleSignInFailure$lambda$14$lambda$12(this.activity, (Pair) obj);
                return;
        }
    }

    public SignInObserver(SignInActivity signInActivity, int id) {
        this.id = id;
        this.activity = signInActivity;
    }
}
