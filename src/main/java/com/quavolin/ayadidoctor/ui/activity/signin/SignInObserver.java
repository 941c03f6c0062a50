package com.quavolin.ayadidoctor.ui.activity.signin;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.ui.activity.forgot.ForgotPasswordActivity;
import com.quavolin.ayadidoctor.ui.activity.main.MainActivity;
import com.quavolin.ayadidoctor.ui.activity.startup.NotificationAlertActivity;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import navigation.NavigationKt;

// Forwards observed values to the handler selected by id.
public final class SignInObserver implements Observer {
    public final int id;
    public final SignInActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Ids 0 to 7 each pick one handler; 8, like any unknown id, reaches the retry-snack handler.
        // Each case that reads the value casts it to its handler's type, so attaching to data of
        // another type throws ClassCastException on the first emission.
        switch (this.id) {
            case 0:
                this.activity.getBinding().signInBtn.setLoading((Boolean) obj);
                return;
            case 1:
                this.activity.getBinding().emailTIL.setError(this.activity.getString(R.string.not_allowed));
                return;
            case 2:
                Toast.makeText(this.activity, (String) obj, Toast.LENGTH_SHORT).show();
                return;
            case 3:
                this.activity.clearErrors();
                return;
            case 4:
                NavigationKt.navigate(this.activity, new ForgotPasswordActivity());
                return;
            case 5:
                NavigationKt.navigate(this.activity, new NotificationAlertActivity());
                return;
            case 6:
                NavigationKt.navigate(this.activity, new MainActivity());
                return;
            case 7:
                this.activity.showErrorSnack((String) obj);
                return;
            default:
                this.activity.showRetrySnack((Function1) ((Pair) obj).getFirst(), (Function1) ((Pair) obj).getSecond());
                return;
        }
    }

    public SignInObserver(SignInActivity signInActivity, int id) {
        this.id = id;
        this.activity = signInActivity;
    }
}
