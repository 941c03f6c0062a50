package com.quavolin.ayadidoctor.ui.activity.startup;

import android.view.View;

import com.quavolin.ayadidoctor.utils.AnalyticsUtilsKt;

import org.json.JSONObject;

// Forwards clicks to the handler selected by id.
public final class NotificationAlertClickListener implements View.OnClickListener {
    public final int id;
    public final NotificationAlertActivity activity;

    @Override
    public final void onClick(View view) {
        // 0 runs the turn-on handler, 1 the chat-support button, any other id the skip link; ids
        // passed in must follow this mapping.
        switch (this.id) {
            case 0:
                AnalyticsUtilsKt.trackEvent(this.activity, "turnOn_Notification_Click", new JSONObject());
                this.activity.getViewModel().onNotificationBtnClick();
                return;
            case 1:
                this.activity.getViewModel().onChatSupportBtnClick();
                return;
            default:
                AnalyticsUtilsKt.trackEvent(this.activity, "skipNotification_Click", new JSONObject());
                this.activity.getViewModel().onSkipBtnClick();
                return;
        }
    }

    public NotificationAlertClickListener(NotificationAlertActivity notificationAlertActivity, int id) {
        this.id = id;
        this.activity = notificationAlertActivity;
    }
}
