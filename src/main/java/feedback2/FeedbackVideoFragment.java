/*
 * Rating screen for video feedback. It turns off the light status and navigation bar styles and
 * colors the status bar with the primary color. The RateView hands each chosen rating to
 * VideoRateListener, and the close button triggers the close event and asks the host to close. Two
 * VideoFeedbackObserver instances fill in the interlocutor name and set the rating from the view
 * model. A back press passes this screen's TAG to the view model.
 */
package feedback2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quavolin.ayadidoctor.R;
import app.util.FeedbackUtils;
import com.quavolin.shared.databinding.FragmentFeedbackVideoBinding;
import com.quavolin.shared.ui.custom.RateView;
import app.feedback.FeedbackActivity;
import helper.AppUtils;
import kotlin.Unit;
import k3.BaseFeedbackViewModel;

public final class FeedbackVideoFragment extends BaseViewModelFragment<FragmentFeedbackVideoBinding> {
    public static final FeedbackVideoFragment Companion = null;
    public static final String TAG = FeedbackVideoFragment.class.getName();

    public FeedbackVideoFragment() {
        super(FragmentFeedbackVideoBinding.class);
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public boolean isNavigationBarLight() {
        return false;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.primary;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = requireActivity();
        AppUtils.setupBackAction(activity, this, () -> {
            BaseFeedbackViewModel viewModel = getViewModel();
            viewModel.handleEvent(TAG);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        FeedbackActivity feedbackActivity;
        super.onViewCreated(view, bundle);
        FragmentActivity activity = requireActivity();
        if (activity instanceof FeedbackActivity) {
            feedbackActivity = (FeedbackActivity) activity;
        } else {
            feedbackActivity = null;
        }
        if (feedbackActivity != null) {
            feedbackActivity.onVideoRateViewCreated();
        }
        RateView rateView = ((FragmentFeedbackVideoBinding) getBinding()).rateView;
        VideoRateListener rateListener = new VideoRateListener(this);
        // The listener is stored in a field, so assigning another would replace this one.
        rateView.rateListener = rateListener;
        ((FragmentFeedbackVideoBinding) getBinding()).closeButton.setOnClickListener(v -> {
            // The close event is triggered first; under any activity other than FeedbackActivity,
            // only the trigger happens.
            FeedbackUtils.trigger(getViewModel().closeEvent);
            if (requireActivity() instanceof FeedbackActivity) {
                ((FeedbackActivity) requireActivity()).onCloseFeedbackClick();
            }
        });
        getViewModel().interlocutorNameState.observe(getViewLifecycleOwner(), new VideoFeedbackObserver(this, 0));
        // Kind 0 formats the name into the message, and kind 1 treats each Integer from
        // logoResData as a rating for the RateView.
        getViewModel().logoResData.observe(getViewLifecycleOwner(), new VideoFeedbackObserver(this, 1));
    }
}
