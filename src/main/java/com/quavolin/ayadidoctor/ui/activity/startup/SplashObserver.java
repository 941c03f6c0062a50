package com.quavolin.ayadidoctor.ui.activity.startup;

import androidx.lifecycle.Observer;

import java.util.Date;

import ue.s_2;

// Forwards observed values to the handler selected by id.
public final class SplashObserver implements Observer {
    public final int id;
    public final SplashActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // Id 0 expects a Date; 1 to 3 and the default expect s_2. Any id outside 0 to 3 runs the
        // last handler.
        switch (this.id) {
            case 0:
                SplashActivity.initViewModel$lambda$6(this.activity, (Date) obj);
                return;
            case 1:
                SplashActivity.initViewModel$lambda$7(this.activity, (s_2) obj);
                return;
            case 2:
                SplashActivity.initViewModel$lambda$4(this.activity, (s_2) obj);
                return;
            case 3:
                SplashActivity.initViewModel$lambda$5(this.activity, (s_2) obj);
                return;
            default:
                SplashActivity.initViewModel$lambda$3(this.activity, (s_2) obj);
                return;
        }
    }

    public SplashObserver(SplashActivity splashActivity, int id) {
        this.id = id;
        this.activity = splashActivity;
    }
}
