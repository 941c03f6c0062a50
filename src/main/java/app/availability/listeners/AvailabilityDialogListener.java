package app.availability.listeners;

import android.content.DialogInterface;

import com.quavolin.ayadidoctor.ui.activity.availability.AddAvailabilityActivity;

/**
 * Dialog click listener that forwards clicks to {@link AddAvailabilityActivity} by type.
 */
public final class AvailabilityDialogListener implements DialogInterface.OnClickListener {

    public final AddAvailabilityActivity activity;
    public final int type; // selects which activity callback runs

    public AvailabilityDialogListener(AddAvailabilityActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 0 publishes and stays, 1 publishes and leaves. Every other value, including negative ones,
        // falls to exit without saving.
        switch (type) {
            case 0: activity.getViewModel().onSaveChangesClick(false); break;
            case 1: activity.getViewModel().onSaveChangesClick(true); break;
            default: activity.finish(); break;
        }
    }
}
