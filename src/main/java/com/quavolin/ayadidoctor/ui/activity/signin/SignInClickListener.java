package com.quavolin.ayadidoctor.ui.activity.signin;

import android.view.View;

// Forwards clicks to the handler selected by id.
public final class SignInClickListener implements View.OnClickListener {
    public final int id;
    public final SignInActivity activity;

    @Override
    public final void onClick(View view) {
        // 0 runs the sign-in handler, 1 the first view handler, any other id the second; creators
        // must use the same numbering.
        switch (this.id) {
            case 0:
                SignInActivity.onSignInClick$lambda$5(this.activity, view);
                return;
            case 1:
                SignInActivity.initViews$lambda$3$lambda$0(this.activity, view);
                return;
            default:
                SignInActivity.initViews$lambda$3$lambda$2(this.activity, view);
                return;
        }
    }

    public SignInClickListener(SignInActivity signInActivity, int id) {
        this.id = id;
        this.activity = signInActivity;
    }
}
