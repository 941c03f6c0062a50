/*
 * Lists feedback questions and passes the one the user picks to the host activity. When the view
 * is created it notifies the host, then attaches four FeedbackQuestionObserver instances to view
 * model streams and two FeedbackCloseListener instances to the buttons, each told apart by a kind
 * number. The system back action and the back button both send TAG to the view model's
 * handleEvent. Close clicks and question clicks each log an event before calling into
 * FeedbackActivity.
 */
package feedback2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.QuestionAdapter;
import com.quavolin.shared.databinding.FragmentFeedbackQuestionBinding;
import app.feedback.FeedbackActivity;
import helper.AppUtils;
import helper.ScrollShadowHelper;
import app.model.FeedbackQuestion;
import kotlin.Unit;
import app.util.FeedbackUtils;
import k3.BaseFeedbackViewModel;

public final class FeedbackQuestionFragment extends BaseViewModelFragment<FragmentFeedbackQuestionBinding> implements QuestionAdapter.QuestionClickListener {
    public static final FeedbackQuestionFragment Companion = null;
    public static final String TAG = FeedbackQuestionFragment.class.getName();

    public FeedbackQuestionFragment() {
        super(FragmentFeedbackQuestionBinding.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = requireActivity();
        // A system back press goes through handleEvent with this screen's tag, the same path the
        // back button takes through FeedbackCloseListener kind 1.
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
        // The host hook is optional: under any activity other than FeedbackActivity the
        // notification is skipped.
        if (activity instanceof FeedbackActivity) {
            feedbackActivity = (FeedbackActivity) activity;
        } else {
            feedbackActivity = null;
        }
        if (feedbackActivity != null) {
            feedbackActivity.onFeedbackQuestionViewCreated();
        }
        // Kinds 0 to 3 select the observer's reaction: formatting the message text, popping the
        // back stack on a therapist rate event, rebuilding the question list, and showing or
        // hiding the back button.
        getViewModel().interlocutorNameState.observe(getViewLifecycleOwner(), new FeedbackQuestionObserver(this, 0));
        getViewModel().therapistRateEventData.observe(getViewLifecycleOwner(), new FeedbackQuestionObserver(this, 1));
        getViewModel().feedbackQuestionsLiveData.observe(getViewLifecycleOwner(), new FeedbackQuestionObserver(this, 2));
        getViewModel().isVideoSession.observe(getViewLifecycleOwner(), new FeedbackQuestionObserver(this, 3));
        FragmentFeedbackQuestionBinding binding = getBinding();
        binding.closeButton.setOnClickListener(new FeedbackCloseListener(this, 0));
        binding.backButton.setOnClickListener(new FeedbackCloseListener(this, 1));
        RecyclerView recyclerView = ((FragmentFeedbackQuestionBinding) getBinding()).recyclerQuestions;
        LinearLayout linearLayout = ((FragmentFeedbackQuestionBinding) getBinding()).topHeader;
        ScrollShadowHelper.attach(recyclerView, linearLayout, 0.0f, 2);
    }

    @Override
    public void onQuestionClick(FeedbackQuestion feedbackQuestion) {
        FeedbackActivity feedbackActivity;
        FeedbackUtils.logEvent(getViewModel().videoRateEvent);
        FragmentActivity activity = requireActivity();
        if (activity instanceof FeedbackActivity) {
            feedbackActivity = (FeedbackActivity) activity;
        } else {
            feedbackActivity = null;
        }
        if (feedbackActivity != null) {
            feedbackActivity.onFeedbackAnswerClick(feedbackQuestion);
        }
    }
}
