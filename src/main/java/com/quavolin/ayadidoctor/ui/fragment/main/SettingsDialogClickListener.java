/*
 * Handles dialog button clicks for either the settings screen or the feedback screen, in one
 * class. The constructor that ran sets the mode. The target is kept as an Object and cast back in
 * onClick, so each mode relies on its constructor having stored the matching type.
 */
package com.quavolin.ayadidoctor.ui.fragment.main;

import android.content.DialogInterface;

import app.feedback.FeedbackActivity;

import com.quavolin.ayadidoctor.utils.AnalyticsUtilsKt;

import org.json.JSONObject;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int $mode;
    public final Object target;

    public SettingsDialogClickListener(SettingsFragment settingsFragment) {
        this.$mode = 0;
        this.target = settingsFragment;
    }

    public SettingsDialogClickListener(FeedbackActivity feedbackActivity) {
        this.$mode = 1;
        this.target = feedbackActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 confirms the settings logout; mode 1 forwards the dialog and the clicked button
        // index unchanged to the feedback screen's leave handler.
        switch (this.$mode) {
            case 0:
                // The click is logged with an empty property object before the view model begins
                // the logout.
                AnalyticsUtilsKt.trackEvent((SettingsFragment) this.target, "LogoutTherapist_Click", new JSONObject());
                ((SettingsFragment) this.target).getViewModel().onLogoutBtnClick();
                return;
            default:
                FeedbackActivity.handleLeaveClick((FeedbackActivity) this.target, dialogInterface, i);
                return;
        }
    }
}
