package app.availability.listeners;

import android.view.View;

import com.quavolin.ayadidoctor.ui.activity.availability.AddAvailabilityActivity;

/**
 * View click listener that forwards clicks to {@link AddAvailabilityActivity} by type.
 */
public final class AvailabilityClickListener implements View.OnClickListener {

    public final AddAvailabilityActivity activity;
    public final int type; // selects which activity callback runs

    public AvailabilityClickListener(AddAvailabilityActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // 0 is toolbar navigation, 1 a day-adapter item and 2 a day header. Any other value runs
        // publish, so an unlisted type publishes.
        switch (type) {
            case 0: AddAvailabilityActivity.onToolbarNavigationClick(activity, v); break;
            case 1: AddAvailabilityActivity.onDayAdapterClick(activity, v); break;
            case 2: AddAvailabilityActivity.onDayHeaderClick(activity, v); break;
            default: AddAvailabilityActivity.onPublishClick(activity, v); break;
        }
    }
}
