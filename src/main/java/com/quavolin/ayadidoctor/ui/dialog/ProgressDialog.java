/*
 * Shows and hides a blocking progress indicator built from a plain Dialog.
 * changeProgressState(true) creates, styles and shows a new dialog holding the
 * view_progress_dialog layout, and changeProgressState(false) dismisses the dialog stored by the
 * latest show.
 */
package com.quavolin.ayadidoctor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.quavolin.ayadidoctor.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialog {
    private Dialog dialog;
    private Context context;

    public ProgressDialog(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * A replaced context only affects dialogs created by later show calls.
     */
    public final void setContext(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "<set-?>");
        this.context = context2;
    }

    private final void showProgress() {
        // A fresh Dialog is made on every show and overwrites the field, so hide reaches only the
        // most recent one.
        this.dialog = new Dialog(this.context);
        Window window = this.dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (this.dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE; window features must be requested before
            // setContentView adds content.
            this.dialog.requestWindowFeature(1);
            if (this.dialog != null) {
                this.dialog.setContentView(R.layout.view_progress_dialog);
                if (this.dialog != null) {
                    this.dialog.setCancelable(false);
                    if (this.dialog != null) {
                        this.dialog.show();
                        return;
                    }
                }
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
    }

    private final void hideProgress() {
        // Hiding before any show finds a null field and does nothing.
        if (this.dialog != null) {
            if (this.dialog != null) {
                this.dialog.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }
    }

    public final void changeProgressState(boolean isShow) {
        if (isShow) {
            showProgress();
        } else {
            hideProgress();
        }
    }
}
