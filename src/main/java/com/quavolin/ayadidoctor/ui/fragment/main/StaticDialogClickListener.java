/*
 * Handles dialog clicks that need no owner object. Mode 0 just dismisses the dialog, and any other
 * mode forwards the dialog and button index to FeedbackActivity.handleStayClick. Each instance
 * holds nothing but its mode, so the two static instances can be reused by any number of dialogs.
 */
package com.quavolin.ayadidoctor.ui.fragment.main;

import android.content.DialogInterface;

import app.feedback.FeedbackActivity;

public final class StaticDialogClickListener implements DialogInterface.OnClickListener {
    public final int $mode;
    public static final StaticDialogClickListener settingsInstance = new StaticDialogClickListener(0);
    public static final StaticDialogClickListener dialogInstance = new StaticDialogClickListener(1);

    public StaticDialogClickListener(int i) {
        this.$mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.$mode) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                FeedbackActivity.handleStayClick(dialogInterface, i);
                return;
        }
    }
}
