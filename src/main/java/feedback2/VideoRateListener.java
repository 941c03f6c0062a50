/*
 * Reacts to each rating change on the video screen. It restarts the view model's rating job for
 * the new value and tells the host FeedbackActivity which rating was picked.
 */
package feedback2;

import androidx.fragment.app.FragmentActivity;

import com.quavolin.shared.ui.custom.RateView;
import app.feedback.FeedbackActivity;
import kotlinx.coroutines.Job;
import k3.BaseFeedbackViewModel;

public final class VideoRateListener implements RateView.OnRateChangeListener {
    public final FeedbackVideoFragment owner;

    public VideoRateListener(FeedbackVideoFragment feedbackVideoFragment) {
        this.owner = feedbackVideoFragment;
    }

    @Override
    public void onRateChanged(int rate, int other) {
        BaseFeedbackViewModel viewModel = this.owner.getViewModel();
        Job videoRateJob = viewModel.videoRateJob;
        FeedbackActivity feedbackActivity = null;
        // Cancel the previous rate job while it is still running
        if (videoRateJob != null && videoRateJob.isActive()) {
            viewModel.videoRateJob.cancel(null);
        }
        // The cancel comes first, so a job started for a rating such as 5 does not run beside a
        // still-active job for an earlier 3.
        viewModel.startVideoRateJob(rate);
        FragmentActivity activity = this.owner.requireActivity();
        if (activity instanceof FeedbackActivity) {
            feedbackActivity = (FeedbackActivity) activity;
        }
        if (feedbackActivity != null) {
            feedbackActivity.onVideoRateClick(rate);
        }
    }
}
