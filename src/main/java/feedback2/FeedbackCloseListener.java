/*
 * Handles clicks on the question screen's buttons, with the kind given at construction choosing
 * the action. Kind 0 logs the view model's exit event and asks the host FeedbackActivity to close;
 * any other kind passes the question screen's TAG to the view model's handleEvent, the same call a
 * system back press makes.
 */
package feedback2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.feedback.FeedbackActivity;
import app.util.FeedbackUtils;

public final class FeedbackCloseListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackQuestionFragment owner;

    public FeedbackCloseListener(FeedbackQuestionFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        // FeedbackQuestionFragment attaches kind 0 to the close button and kind 1 to the back
        // button.
        switch (this.kind) {
            case 0: {
                FeedbackUtils.logEvent(this.owner.getViewModel().exitEvent);
                FragmentActivity activity = this.owner.requireActivity();
                FeedbackActivity feedbackActivity;
                // Under a host that is not FeedbackActivity the close call is skipped, but the
                // exit event has already been logged.
                if (activity instanceof FeedbackActivity) {
                    feedbackActivity = (FeedbackActivity) activity;
                } else {
                    feedbackActivity = null;
                }
                if (feedbackActivity != null) {
                    feedbackActivity.onCloseFeedbackClick();
                }
                return;
            }
            default:
                this.owner.getViewModel().handleEvent(FeedbackQuestionFragment.TAG);
                return;
        }
    }
}
