/*
 * Sends a view-model event to one FeedbackActivity handler, chosen by the index fixed at
 * construction, so a single class serves all six observations. Each value is cast to Unit, so a
 * non-Unit value throws ClassCastException.
 */
package app.feedback;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class FeedbackObserver implements Observer {
    public final int index;
    public final FeedbackActivity owner;

    public FeedbackObserver(FeedbackActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (index) {
            case 0:
                FeedbackActivity.handleCloseEvent(owner, (Unit) value);
                return;
            case 1:
                FeedbackActivity.handleRateEvent(owner, (Unit) value);
                return;
            case 2:
                FeedbackActivity.handlePatientRateEvent(owner, (Unit) value);
                return;
            case 3:
                FeedbackActivity.handleVideoRateEvent(owner, (Unit) value);
                return;
            case 4:
                FeedbackActivity.handleExitEvent(owner, (Unit) value);
                return;
            // Catches index 5 and also any out-of-range index, sending each to the navigate
            // handler, which finishes the activity.
            default:
                FeedbackActivity.handleNavigateEvent(owner, (Unit) value);
                return;
        }
    }
}
