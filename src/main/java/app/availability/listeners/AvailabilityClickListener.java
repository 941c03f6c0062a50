package app.availability.listeners;

import android.view.View;

import com.quavolin.ayadidoctor.ui.activity.availability.AddAvailabilityActivity;
import com.quavolin.ayadidoctor.utils.AnalyticsUtilsKt;

import org.json.JSONObject;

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
        // 0 is toolbar navigation, 1 the next-week arrow and 2 the previous-week arrow. Any other
        // value runs publish, so an unlisted type publishes.
        switch (type) {
            case 0: activity.getViewModel().onBackEvent(); break;
            case 1: activity.getViewModel().onNextClick(); break;
            case 2: activity.getViewModel().onBeforeClick(); break;
            default: AnalyticsUtilsKt.trackEvent(activity, "publishChanges_Click", new JSONObject()); activity.getViewModel().onSaveChangesClick(false); break;
        }
    }
}
