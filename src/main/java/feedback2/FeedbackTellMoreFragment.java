/*
 * Free-text screen where the user can add a message before submitting feedback. When the view is
 * created it notifies the host, focuses the text field and opens the keyboard. It then attaches
 * TellMoreObserver instances to four view model streams and TellMoreCloseListener instances to
 * close and back. A submit handler and a TellMoreTextWatcher keep the submit button and the view
 * model's message in step with the text. The keyboard is hidden again in onStop.
 */
package feedback2;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.EditTextUtils;
import com.quavolin.shared.databinding.FragmentFeedbackTellMoreBinding;
import app.feedback.FeedbackActivity;
import helper.AppUtils;
import kotlin.Unit;
import app.util.FeedbackUtils;
import k3.BaseFeedbackViewModel;

public final class FeedbackTellMoreFragment extends BaseViewModelFragment<FragmentFeedbackTellMoreBinding> {
    public static final FeedbackTellMoreFragment Companion = null;
    public static final String TAG = FeedbackTellMoreFragment.class.getName();
    public static final String FEEDBACK_SUCCESS = "feedback_success";

    public FeedbackTellMoreFragment() {
        super(FragmentFeedbackTellMoreBinding.class);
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
    public void onStop() {
        super.onStop();
        FragmentActivity activity = requireActivity();
        // Hiding the keyboard in onStop dismisses the one opened in onViewCreated, whatever route
        // leaves the screen.
        FeedbackUtils.hideKeyboard(activity);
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
            feedbackActivity.onTellMoreViewCreated();
        }
        EditText editText = ((FragmentFeedbackTellMoreBinding) getBinding()).messageEt;
        // Focus the message field and bring up the soft keyboard
        editText.requestFocus();
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the null check skips
        // showing the keyboard when no manager is returned.
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
            inputMethodManager.showSoftInput(editText, 1);
        }
        // Kind 0 pops back on a therapist rate event, 1 writes the stored message into the field,
        // 2 shows or hides the back button, and 3 shows or hides the description text.
        getViewModel().therapistRateEventData.observe(getViewLifecycleOwner(), new TellMoreObserver(this, 0));
        getViewModel().messageData.observe(getViewLifecycleOwner(), new TellMoreObserver(this, 1));
        getViewModel().showExtraOptions.observe(getViewLifecycleOwner(), new TellMoreObserver(this, 2));
        getViewModel().isTherapistSide.observe(getViewLifecycleOwner(), new TellMoreObserver(this, 3));
        FragmentFeedbackTellMoreBinding binding = getBinding();
        binding.closeButton.setOnClickListener(new TellMoreCloseListener(this, 0));
        binding.backButton.setOnClickListener(new TellMoreCloseListener(this, 1));
        // FeedbackUtils.submit receives feedbackData, not the typed text. The trimmed message goes
        // to the host only when it is nonempty: for example, "  " trims to "", so only
        // onSubmitFeedbackClick runs. Under a host that is not FeedbackActivity, only submit
        // happens.
        binding.submitButton.setOnClickListener(v -> {
            String message = EditTextUtils.getTrimmedText(binding.messageEt.getText());
            FeedbackUtils.submit(getViewModel().feedbackData);
            if (requireActivity() instanceof FeedbackActivity) {
                ((FeedbackActivity) requireActivity()).onSubmitFeedbackClick();
                if (message.length() > 0) {
                    ((FeedbackActivity) requireActivity()).onMessageTextSubmitted(message);
                }
            }
        });
        TextView textView = binding.messageEt;
        // After every edit the watcher also stores the trimmed text in the view model's message.
        textView.addTextChangedListener(new TellMoreTextWatcher(binding, this));
    }
}
