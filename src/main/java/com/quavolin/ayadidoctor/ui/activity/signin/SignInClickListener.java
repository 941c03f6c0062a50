package com.quavolin.ayadidoctor.ui.activity.signin;

import android.content.Intent;
import android.view.View;

import com.quavolin.ayadidoctor.ui.activity.language.LanguageActivity;
import com.quavolin.ayadidoctor.utils.AnalyticsUtilsKt;

import org.json.JSONObject;

// Forwards clicks to the handler selected by id.
public final class SignInClickListener implements View.OnClickListener {
    public final int id;
    public final SignInActivity activity;

    @Override
    public final void onClick(View view) {
        // 0 runs the sign-in handler, 1 the forgot-password link, any other id the language
        // button; creators must use the same numbering.
        switch (this.id) {
            case 0:
                this.activity.getViewModel().onSignInBtnClick();
                AnalyticsUtilsKt.trackEvent(this.activity, "signin", new JSONObject());
                return;
            case 1:
                this.activity.getViewModel().onForgotPasswordBtnClick();
                return;
            default:
                this.activity.startActivity(new Intent(this.activity, LanguageActivity.class));
                return;
        }
    }

    public SignInClickListener(SignInActivity signInActivity, int id) {
        this.id = id;
        this.activity = signInActivity;
    }
}
