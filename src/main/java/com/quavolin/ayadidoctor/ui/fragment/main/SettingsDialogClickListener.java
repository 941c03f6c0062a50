package com.quavolin.ayadidoctor.ui.fragment.main;

import android.content.DialogInterface;

import app.feedback.FeedbackActivity;

/**
 * Each constructor fixes the mode together with the target type. Because of that, the cast in
 * onClick always matches the object that was stored.
 */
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
        // Both the dialog and the clicked button index are forwarded unchanged to the owning
        // screen's handler.
        switch (this.$mode) {
            case 0:
                SettingsFragment.createLogoutDialog$lambda8((SettingsFragment) this.target, dialogInterface, i);
                return;
            default:
                FeedbackActivity.showExitDialog$lambda20((FeedbackActivity) this.target, dialogInterface, i);
                return;
        }
    }
}
