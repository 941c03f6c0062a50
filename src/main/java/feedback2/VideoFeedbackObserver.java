/*
 * Observer for the video rating screen. Kind 0 formats an interlocutor name into the
 * feedback_video_msg string and shows it; any other kind casts the value to Integer and sets it as
 * the RateView's rating.
 */
package feedback2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.databinding.FragmentFeedbackVideoBinding;
import com.quavolin.shared.ui.custom.RateView;

import java.util.Arrays;

public final class VideoFeedbackObserver implements Observer {
    public final int kind;
    public final FeedbackVideoFragment owner;

    public VideoFeedbackObserver(FeedbackVideoFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                TextView textView = ((FragmentFeedbackVideoBinding) this.owner.getBinding()).messageTv;
                String string = this.owner.getString(R.string.feedback_video_msg);
                // The name fills the pattern's placeholder; copyOf with length 1 only builds the
                // one-element argument array.
                String format = String.format(string, Arrays.copyOf(new Object[]{str}, 1));
                textView.setText(format);
                return;
            }
            default: {
                // Every kind other than 0 lands here, so its stream must emit Integer values or
                // the cast throws.
                Integer num = (Integer) obj;
                RateView rateView = ((FragmentFeedbackVideoBinding) this.owner.getBinding()).rateView;
                rateView.setRate(num);
                return;
            }
        }
    }
}
