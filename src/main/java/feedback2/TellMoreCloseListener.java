/*
 * Handles clicks on the tell-more screen's buttons. Kind 0 logs the exit event and asks the host
 * FeedbackActivity to close; any other kind passes FeedbackTellMoreFragment.TAG to the view
 * model's handleEvent, the same call a system back press makes.
 */
package feedback2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.feedback.FeedbackActivity;
import app.util.FeedbackUtils;

public final class TellMoreCloseListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackTellMoreFragment owner;

    public TellMoreCloseListener(FeedbackTellMoreFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        // FeedbackTellMoreFragment attaches kind 0 to the close button and kind 1 to the back
        // button.
        switch (this.kind) {
            case 0: {
                FeedbackUtils.logEvent(this.owner.getViewModel().exitEvent);
                FragmentActivity activity = this.owner.requireActivity();
                FeedbackActivity feedbackActivity;
                if (activity instanceof FeedbackActivity) {
                    feedbackActivity = (FeedbackActivity) activity;
                } else {
                    feedbackActivity = null;
                }
                // Under a host that is not FeedbackActivity, only the event log happens.
                if (feedbackActivity != null) {
                    feedbackActivity.onCloseFeedbackClick();
                }
                return;
            }
            default:
                this.owner.getViewModel().handleEvent(FeedbackTellMoreFragment.TAG);
                return;
        }
    }
}
