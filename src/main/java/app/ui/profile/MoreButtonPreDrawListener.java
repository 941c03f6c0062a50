/*
 * Pre-draw listener that decides whether the profile's show-more toggle appears, using the line
 * count of aboutTv. Below the limit (aboutMaxLines, or 5 when unset) the toggle is hidden. At or
 * above the limit it is shown only when expandable; otherwise its visibility is left as it was.
 * Returning true lets every frame proceed.
 */
package app.ui.profile;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.quavolin.shared.databinding.ViewTherapistProfileBinding;
import com.quavolin.shared.ui.custom.TherapistProfileView;

import kotlin.jvm.internal.Intrinsics;

public final class MoreButtonPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ViewTherapistProfileBinding binding;
    public final TherapistProfileView profileView;
    public final boolean expandable;

    public MoreButtonPreDrawListener(ViewTherapistProfileBinding binding, TherapistProfileView profileView, boolean expandable) {
        this.binding = binding;
        this.profileView = profileView;
        this.expandable = expandable;
    }

    @Override
    public final boolean onPreDraw() {
        ViewTherapistProfileBinding binding = this.binding;
        TherapistProfileView profileView = this.profileView;
        boolean expandable = this.expandable;
        int i = TherapistProfileView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(profileView, "this$0");

        // Nothing here unregisters the listener, so this check repeats before each draw while it
        // stays attached.
        int lineCount = binding.aboutTv.getLineCount();
        Integer num = profileView.aboutMaxLines;
        // With aboutMaxLines unset, 4 lines gives 4 < 5, so the toggle is hidden. At 5 lines the
        // test fails, so the toggle shows only if expandable.
        if (lineCount < (num == null ? 5 : num.intValue())) {
            TextView textView = binding.showMore;
            Intrinsics.checkNotNullExpressionValue(textView, "showMore");
            textView.setVisibility(View.GONE);
        } else if (expandable) {
            TextView textView2 = binding.showMore;
            Intrinsics.checkNotNullExpressionValue(textView2, "showMore");
            textView2.setVisibility(View.VISIBLE);
        } else {
            return true;
        }
        return true;
    }
}
