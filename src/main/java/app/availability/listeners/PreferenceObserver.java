/*
 * Receives Unit events from LiveData and routes each one to a single static
 * AvailabilityPreferenceActivity handler. The handler is chosen by the type fixed at construction,
 * and the activity and event are passed along.
 */
package app.availability.listeners;

import androidx.lifecycle.Observer;

import com.quavolin.ayadidoctor.ui.activity.availability.AvailabilityPreferenceActivity;

import kotlin.Unit;

/**
 * LiveData observer that forwards events to {@link AvailabilityPreferenceActivity} by type.
 */
public final class PreferenceObserver implements Observer<Unit> {

    public final AvailabilityPreferenceActivity activity;
    /**
     * Set once, so an instance always calls the same handler; each event stream needs its own
     * instance.
     */
    public final int type; // selects which activity callback runs

    public PreferenceObserver(AvailabilityPreferenceActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Unit t) {
        // The handlers are static, so the activity is passed explicitly; Unit carries no payload.
        switch (type) {
            case 0: AvailabilityPreferenceActivity.onNavigateToPreference(activity, t); break;
            case 1: AvailabilityPreferenceActivity.onNavigateToTBD(activity, t); break;
            case 2: AvailabilityPreferenceActivity.onClosePreferences(activity, t); break;
            case 3: AvailabilityPreferenceActivity.onNavigateToAddAvailability(activity, t); break;
            // Any type outside 0 to 3, including negative ones, runs onPopEditPrefsStack.
            default: AvailabilityPreferenceActivity.onPopEditPrefsStack(activity, t);
                break;
        }
    }
}
