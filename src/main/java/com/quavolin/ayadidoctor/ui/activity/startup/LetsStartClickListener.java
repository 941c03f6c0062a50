/*
 * Routes the start screen's clicks into LetsStartActivity. Id 0 forwards to the store-link handler
 * and any other id to the continue handler; each handler asks the view model to emit its event.
 */
package com.quavolin.ayadidoctor.ui.activity.startup;

import android.view.View;

// Forwards clicks to the handler selected by id.
public final class LetsStartClickListener implements View.OnClickListener {
    public final int id;
    public final LetsStartActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                LetsStartActivity.notifyOpenPlayStore$lambda$2(this.activity, view);
                return;
            default:
                LetsStartActivity.notifyContinue$lambda$3(this.activity, view);
                return;
        }
    }

    public LetsStartClickListener(LetsStartActivity letsStartActivity, int id) {
        this.id = id;
        this.activity = letsStartActivity;
    }
}
