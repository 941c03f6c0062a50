/*
 * One observer class serves several LiveData streams on the question screen, with the kind fixed
 * at construction choosing the branch. Kind 0 puts a name into the message text, 1 pops the parent
 * back stack, 2 rebuilds the question adapter from a list, and any other kind shows or hides the
 * back button. Each branch casts the value to the type it expects, so a kind paired with a stream
 * of another type throws ClassCastException.
 */
package feedback2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.QuestionAdapter;
import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.databinding.FragmentFeedbackQuestionBinding;

import java.util.Arrays;
import java.util.List;

public final class FeedbackQuestionObserver implements Observer {
    public final int kind;
    public final FeedbackQuestionFragment owner;

    public FeedbackQuestionObserver(FeedbackQuestionFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                TextView textView = ((FragmentFeedbackQuestionBinding) this.owner.getBinding()).messageTv;
                String string = this.owner.getString(R.string.feedback_question_msg);
                // The name fills the string resource's format pattern; copyOf with length 1 only
                // builds the one-element argument array.
                String format = String.format(string, Arrays.copyOf(new Object[]{str}, 1));
                textView.setText(format);
                return;
            }
            case 1:
                this.owner.getParentFragmentManager().popBackStack();
                return;
            case 2: {
                List list = (List) obj;
                RecyclerView recyclerView = ((FragmentFeedbackQuestionBinding) this.owner.getBinding()).recyclerQuestions;
                // Every list emission creates a new adapter, with the owning fragment as its click
                // listener.
                recyclerView.setAdapter(new QuestionAdapter(list, this.owner));
                return;
            }
            default: {
                Boolean bool = (Boolean) obj;
                View backBtn = ((FragmentFeedbackQuestionBinding) this.owner.getBinding()).backButton;
                backBtn.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }
}
