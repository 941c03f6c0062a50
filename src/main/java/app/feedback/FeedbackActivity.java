/*
 * Runs a multi-step feedback flow inside one container view, swapping fragments as a shared view
 * model emits events. The constructor sets up a lazy view model tied to this activity's store and
 * default factory. onCreate then registers six observers, and each FeedbackObserver's index routes
 * its event to one static handler. Close and rate events replace the container without back-stack
 * entries, while patient-rate and video-rate events add one. An exit event opens a confirmation
 * dialog, and the navigate event finishes the activity. Concrete subclasses must implement the
 * eight abstract screen callbacks.
 */
package app.feedback;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavolin.shared.databinding.ActivityContainerBinding;

import base.LightNavigationBarHost;
import feedback2.FeedbackQuestionFragment;
import feedback2.FeedbackVideoFragment;
import feedback2.FeedbackTellMoreFragment;
import feedback2.FeedbackDoneFragment;
import app.model.FeedbackQuestion;
import app.util.FeedbackUtils;

import k3.BaseFeedbackViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import io.intercom.android.R;

import kotlin.Lazy;
import kotlin.Unit;

public abstract class FeedbackActivity extends LightNavigationBarHost<ActivityContainerBinding> {

    private static final String TAG = "u2.b";

    public static final String FEEDBACK_SIDE = "feedback_side";
    public static final String SESSION_ID = "session_id";
    public static final String SESSION_TYPE = "session_type";
    public static final String INTERLOCUTOR_NAME = "interlocutor_name";
    public static final String FEEDBACK_QUESTIONS = "feedback_questions";
    public static final String FEEDBACK_RESULT = "feedback_result";

    public static final Companion Companion = new Companion(null);

    /**
     * Holds the view model lazily, so it is built on the first getViewModel() call, which is the
     * initObservers call in onCreate.
     */
    private final Lazy viewModelDelegate;

    public FeedbackActivity() {
        super(ActivityContainerBinding.class);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(this);
        // The store and factory are fetched through the two lambdas only on first access. This
        // keeps both lookups out of the constructor, where the activity is not yet attached to its
        // application.
        viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BaseFeedbackViewModel.class), new ViewModelStoreLambda(this), factoryProducer);
    }

    private BaseFeedbackViewModel getViewModel() {
        // Every call returns the same cached instance from the activity's ViewModelStore, so all
        // observers and the dialog share one view model.
        return (BaseFeedbackViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observers are registered after super.onCreate with this activity as their lifecycle
        // owner, so each delivery is tied to the activity's lifecycle.
        initObservers();
    }

    public abstract void onFeedbackQuestionViewCreated();

    public abstract void onFeedbackAnswerClick(FeedbackQuestion feedbackQuestion);

    public abstract void onSubmitFeedbackClick();

    public abstract void onCloseFeedbackClick();

    public abstract void onVideoRateViewCreated();

    public abstract void onVideoRateClick(int rating);

    public abstract void onTellMoreViewCreated();

    public abstract void onMessageTextSubmitted(String message);

    private void initObservers() {
        // The indexes 0 to 5 must match the switch in FeedbackObserver. Index 5 reaches the
        // navigate handler only through that switch's default branch.
        getViewModel().closeEventData.observe(this, new FeedbackObserver(this, 0));
        getViewModel().rateEventData.observe(this, new FeedbackObserver(this, 1));
        getViewModel().patientRateEventData.observe(this, new FeedbackObserver(this, 2));
        getViewModel().videoRateEventData.observe(this, new FeedbackObserver(this, 3));
        getViewModel().exitEventData.observe(this, new FeedbackObserver(this, 4));
        getViewModel().navigateEventData.observe(this, new FeedbackObserver(this, 5));
    }

    private static void showQuestionFragment(FeedbackActivity activity, Unit unit) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace removes whatever fragment is in the container. With no back-stack entry, Back
        // does not return to the previous fragment.
        transaction.replace(R.id.container, new FeedbackQuestionFragment(), FeedbackQuestionFragment.TAG);
        transaction.commit();
    }

    private static void showRateFragment(FeedbackActivity activity, Unit unit) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.container, new FeedbackVideoFragment(), FeedbackVideoFragment.TAG);
        transaction.commit();
    }

    private static void showVideoRateFragment(FeedbackActivity activity, Unit unit) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The patient-rate event shows the done fragment here, and its back-stack entry lets Back
        // pop to the fragment it replaced.
        transaction.replace(R.id.container, new FeedbackDoneFragment(), FeedbackDoneFragment.TAG);
        // added to the back stack
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private static void showTellMoreFragment(FeedbackActivity activity, Unit unit) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.container, new FeedbackTellMoreFragment(), FeedbackTellMoreFragment.TAG);
        // added to the back stack
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private static void requestExit(FeedbackActivity activity, Unit unit) {
        // The exit event does not finish the activity; it only asks the user to confirm.
        activity.showExitDialog();
    }

    private static void finishFeedback(FeedbackActivity activity, Unit unit) {
        activity.finish();
    }

    private static void leaveFeedback(FeedbackActivity activity, DialogInterface dialog, int which) {
        // Leave does not call finish here. It calls FeedbackUtils.call on the view model's
        // navigateEvent, so the activity ends only if that event reaches the navigate observer.
        FeedbackUtils.call(activity.getViewModel().navigateEvent);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * These public static wrappers are the entry points FeedbackObserver calls, and each forwards
     * unchanged to a private helper.
     */
    public static void handleCloseEvent(FeedbackActivity activity, Unit unit) {
        showQuestionFragment(activity, unit);
    }

    public static void handleRateEvent(FeedbackActivity activity, Unit unit) {
        showRateFragment(activity, unit);
    }

    public static void handlePatientRateEvent(FeedbackActivity activity, Unit unit) {
        showVideoRateFragment(activity, unit);
    }

    public static void handleVideoRateEvent(FeedbackActivity activity, Unit unit) {
        showTellMoreFragment(activity, unit);
    }

    public static void handleExitEvent(FeedbackActivity activity, Unit unit) {
        requestExit(activity, unit);
    }

    public static void handleNavigateEvent(FeedbackActivity activity, Unit unit) {
        finishFeedback(activity, unit);
    }

    public static void handleLeaveClick(FeedbackActivity activity, DialogInterface dialog, int which) {
        leaveFeedback(activity, dialog, which);
    }

    public static void handleStayClick(DialogInterface dialog, int which) {
        dismissDialog(dialog, which);
    }

    private void showExitDialog() {
        // The positive button leaves through handleLeaveClick and the negative button only
        // dismisses the dialog, leaving the current fragment in place.
        new MaterialAlertDialogBuilder(this).setTitle(com.quavolin.ayadidoctor.R.string.are_you_sure)
                .setMessage(com.quavolin.ayadidoctor.R.string.feedback_exit_msg)
                .setPositiveButton(com.quavolin.ayadidoctor.R.string.yes_leave, (dialog, which) -> handleLeaveClick(this, dialog, which))
                .setNegativeButton(com.quavolin.ayadidoctor.R.string.no_stay, (dialog, which) -> handleStayClick(dialog, which))
                .show();
    }

    /**
     * Has no members; its constructor ignores the marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
