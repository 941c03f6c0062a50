package app.feedback;

import androidx.lifecycle.Observer;

import ue.s_2;

public final class FeedbackObserver implements Observer {
    public final int index;
    public final FeedbackActivity owner;

    public FeedbackObserver(FeedbackActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // index picks the handler. 0 to 4 map to their own events, and any other value, 5
        // included, falls to handleNavigateEvent. A value that is not an s_2 throws
        // ClassCastException.
        switch (index) {
            case 0:
                FeedbackActivity.handleCloseEvent(owner, (s_2) value);
                return;
            case 1:
                FeedbackActivity.handleRateEvent(owner, (s_2) value);
                return;
            case 2:
                FeedbackActivity.handlePatientRateEvent(owner, (s_2) value);
                return;
            case 3:
                FeedbackActivity.handleVideoRateEvent(owner, (s_2) value);
                return;
            case 4:
                FeedbackActivity.handleExitEvent(owner, (s_2) value);
                return;
            default:
                FeedbackActivity.handleNavigateEvent(owner, (s_2) value);
                return;
        }
    }
}
