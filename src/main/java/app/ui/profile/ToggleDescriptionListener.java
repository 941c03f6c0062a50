/*
 * Click listener that flips the therapist profile's about text between expanded and collapsed.
 * Mode 1 expands the text and shows view_less, mode 0 does nothing, and any other mode collapses
 * it and shows view_more. Each expand or collapse installs a fresh listener with the opposite mode
 * on showMore, so successive clicks alternate between 1 and 2.
 */
package app.ui.profile;

import android.view.View;
import android.widget.TextView;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.databinding.ViewTherapistProfileBinding;
import com.quavolin.shared.ui.custom.TherapistProfileView;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleDescriptionListener implements View.OnClickListener {

    public final int mode;
    public final TherapistProfileView profileView;

    public ToggleDescriptionListener(TherapistProfileView profileView, int mode) {
        this.mode = mode;
        this.profileView = profileView;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 1:
                TherapistProfileView viewToExpand = profileView;
                int expandDefault = TherapistProfileView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewToExpand, "this$0");
                ViewTherapistProfileBinding binding = viewToExpand.binding;
                // Integer.MAX_VALUE removes the line cap, so the whole about text can show.
                binding.aboutTv.setMaxLines(Integer.MAX_VALUE);
                binding.aboutTv.setText(viewToExpand.about);
                binding.showMore.setText(R.string.view_less);
                // Replaces the current click listener. Mode 2 falls into the default branch, so
                // the next click collapses the text.
                binding.showMore.setOnClickListener(new ToggleDescriptionListener(viewToExpand, 2));
                return;
            default:
                TherapistProfileView viewToCollapse = profileView;
                int collapseDefault = TherapistProfileView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewToCollapse, "this$0");
                ViewTherapistProfileBinding collapseBinding = viewToCollapse.binding;
                TextView textView = collapseBinding.aboutTv;
                Integer num = viewToCollapse.aboutMaxLines;
                // Uses the same fallback of 5 as MoreButtonPreDrawListener; for example,
                // aboutMaxLines 3 collapses to 3 lines. Keeping the two in step means the
                // collapsed height matches the limit that decides whether show-more appears.
                textView.setMaxLines(num == null ? 5 : num.intValue());
                collapseBinding.aboutTv.setText(viewToCollapse.about);
                collapseBinding.showMore.setText(R.string.view_more);
                collapseBinding.showMore.setOnClickListener(new ToggleDescriptionListener(viewToCollapse, 1));
                return;
            // Only null-checks the captured view, leaving the text, the label and the listener
            // unchanged.
            case 0:
                TherapistProfileView ownerView = profileView;
                int ignoredDefault = TherapistProfileView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(ownerView, "this$0");
                return;
        }
    }
}
