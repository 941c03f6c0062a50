/*
 * Routes LetsStartViewModel's Unit events back into LetsStartActivity. Id 0 marks the start screen
 * as shown and opens sign-in; any other id opens the client app's store page. Neither handler
 * reads the Unit value.
 */
package com.quavolin.ayadidoctor.ui.activity.startup;

import androidx.lifecycle.Observer;

import kotlin.Unit;

// Forwards observed events to the handler selected by id.
public final class LetsStartObserver implements Observer {
    public final int id;
    public final LetsStartActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                LetsStartActivity.initObservers$lambda$5(this.activity, (Unit) obj);
                return;
            default:
                LetsStartActivity.initObservers$lambda$6(this.activity, (Unit) obj);
                return;
        }
    }

    public LetsStartObserver(LetsStartActivity letsStartActivity, int id) {
        this.id = id;
        this.activity = letsStartActivity;
    }
}
