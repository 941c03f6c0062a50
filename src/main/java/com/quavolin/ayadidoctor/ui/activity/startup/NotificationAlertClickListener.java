package com.quavolin.ayadidoctor.ui.activity.startup;

import android.view.View;

// Forwards clicks to the handler selected by id.
public final class NotificationAlertClickListener implements View.OnClickListener {
    public final int id;
    public final NotificationAlertActivity activity;

    @Override
    public final void onClick(View view) {
        // 0 runs the turn-on handler, 1 the first view handler, any other id the second; ids
        // passed in must follow this mapping.
        switch (this.id) {
            case 0:
                NotificationAlertActivity.onTurnOnBtnClicked$lambda$4(this.activity, view);
                return;
            case 1:
                NotificationAlertActivity.initViews$lambda$3$lambda$1(this.activity, view);
                return;
            default:
                NotificationAlertActivity.initViews$lambda$3$lambda$2(this.activity, view);
                return;
        }
    }

    public NotificationAlertClickListener(NotificationAlertActivity notificationAlertActivity, int id) {
        this.id = id;
        this.activity = notificationAlertActivity;
    }
}
