/*
 * Routes SplashActivity's observed values. Id 0 passes a Date to the application's analytics
 * helper. Ids 1 to 3 and the default clear the task and open the update-required, main, sign-in or
 * start screen respectively.
 */
package com.quavolin.ayadidoctor.ui.activity.startup;

import androidx.lifecycle.Observer;

import com.quavolin.ayadidoctor.TherapistApp;
import com.quavolin.ayadidoctor.ui.activity.main.MainActivity;
import com.quavolin.ayadidoctor.ui.activity.signin.SignInActivity;
import com.quavolin.ayadidoctor.ui.activity.update.UpdateRequiredActivity;

import extensions.ExtensionsKt;

import java.util.Date;

// Forwards observed values to the handler selected by id.
public final class SplashObserver implements Observer {
    public final int id;
    public final SplashActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Id 0 expects a Date; 1 to 3 and the default are navigation events whose value is unused.
        // Any id outside 0 to 3 runs the last handler.
        switch (this.id) {
            case 0:
                // Only a TherapistApp carries the analytics helper; any other Application type, or
                // a null helper, skips the timestamp without error.
                TherapistApp app = this.activity.getApplication() instanceof TherapistApp ? (TherapistApp) this.activity.getApplication() : null;
                if (app != null && app.getAnalyticsUtils() != null) app.getAnalyticsUtils().setShouldSendTimeStamp((Date) obj);
                return;
            case 1:
                ExtensionsKt.startNewActivityAndClear(this.activity, new UpdateRequiredActivity());
                return;
            case 2:
                ExtensionsKt.startNewActivityAndClear(this.activity, new MainActivity());
                return;
            case 3:
                ExtensionsKt.startNewActivityAndClear(this.activity, new SignInActivity());
                return;
            default:
                // Every id above 3, and any negative id, lands here and opens the start screen.
                ExtensionsKt.startNewActivityAndClear(this.activity, new LetsStartActivity());
                return;
        }
    }

    public SplashObserver(SplashActivity splashActivity, int id) {
        this.id = id;
        this.activity = splashActivity;
    }
}
