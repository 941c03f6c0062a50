/*
 * Keeps the tell-more screen in step with typing. After each change it enables submit only when
 * the field is nonempty, and it stores the trimmed text in the shared view model's message.
 */
package feedback2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.quavolin.shared.databinding.FragmentFeedbackTellMoreBinding;
import app.util.EditTextUtils;
import k3.BaseFeedbackViewModel;

public final class TellMoreTextWatcher implements TextWatcher {
    public final FragmentFeedbackTellMoreBinding binding;
    public final FeedbackTellMoreFragment owner;

    public TellMoreTextWatcher(FragmentFeedbackTellMoreBinding fragmentFeedbackTellMoreBinding, FeedbackTellMoreFragment feedbackTellMoreFragment) {
        this.binding = fragmentFeedbackTellMoreBinding;
        this.owner = feedbackTellMoreFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean enabled;
        View submitButton = this.binding.submitButton;
        boolean hasText = false;
        // The check uses the raw length, not the trimmed text, so a field holding two spaces has
        // length 2 and enables submit.
        if (editable != null && editable.length() > 0) {
            hasText = true;
        }
        if (hasText) {
            enabled = true;
        } else {
            enabled = false;
        }
        submitButton.setEnabled(enabled);
        BaseFeedbackViewModel viewModel = this.owner.getViewModel();
        // This runs on every edit, including text set from the view model.
        viewModel.message = EditTextUtils.getTrimmedText(editable);
    }

    /**
     * beforeTextChanged and onTextChanged are required by TextWatcher and left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
