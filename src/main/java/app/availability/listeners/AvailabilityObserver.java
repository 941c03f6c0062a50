/*
 * Receives LiveData values and hands each one to a single AddAvailabilityActivity update, chosen
 * by the type fixed at construction. The untyped value is cast to whatever that update takes, so
 * each observer instance must observe a stream of the matching class.
 */
package app.availability.listeners;

import androidx.lifecycle.Observer;

import com.quavolin.ayadidoctor.ui.activity.availability.AddAvailabilityActivity;

/**
 * LiveData observer that forwards values to {@link AddAvailabilityActivity} by type.
 */
public final class AvailabilityObserver implements Observer<Object> {

    public final AddAvailabilityActivity activity;
    /**
     * Set once, so an instance always runs the same update; observing several streams takes one
     * instance per type.
     */
    public final int type; // selects which activity callback runs

    public AvailabilityObserver(AddAvailabilityActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object t) {
        // A value of the wrong class for the chosen case throws ClassCastException here.
        switch (type) {
            case 0: activity.updatePages((java.util.LinkedHashMap) t); break;
            case 1: activity.scrollToDay((Integer) t); break;
            case 2: activity.setWeekTitle((String) t); break;
            case 3: activity.updateSaveButton((Integer) t); break;
            case 4: activity.updateLoading((Boolean) t); break;
            case 5: activity.showToast((String) t); break;
            case 6: activity.setBeforeEnabled((Boolean) t); break;
            // Any type outside 0 to 6, including negative ones, lands here and expects a Boolean.
            default: activity.handleExitRequest((Boolean) t); break;
        }
    }
}
