/*
 * Observer for the tell-more screen whose fixed kind picks the reaction. Kind 0 pops the parent
 * back stack, 1 puts a string into the message field, 2 shows or hides the back button, and any
 * other kind shows or hides the description text.
 */
package feedback2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.quavolin.shared.databinding.FragmentFeedbackTellMoreBinding;

public final class TellMoreObserver implements Observer {
    public final int kind;
    public final FeedbackTellMoreFragment owner;

    public TellMoreObserver(FeedbackTellMoreFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Any emission pops the screen, whatever its value.
                this.owner.getParentFragmentManager().popBackStack();
                return;
            case 1: {
                // Once the watcher is attached, setting the text also triggers
                // TellMoreTextWatcher, which updates the submit button and rewrites the view
                // model's message.
                String str = (String) obj;
                ((FragmentFeedbackTellMoreBinding) this.owner.getBinding()).messageEt.setText(str);
                return;
            }
            case 2: {
                Boolean bool = (Boolean) obj;
                View backBtn = ((FragmentFeedbackTellMoreBinding) this.owner.getBinding()).backButton;
                backBtn.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                Boolean bool = (Boolean) obj;
                View descriptionTv = ((FragmentFeedbackTellMoreBinding) this.owner.getBinding()).descriptionTv;
                descriptionTv.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }
}
