package helper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's missing list-shadow helper under the name the feedback screens give it; see
 * util.ScrollShadowHelper.
 */
public final class ScrollShadowHelper {

    private ScrollShadowHelper() {
    }

    public static void attach(RecyclerView recycler, View bar, float elevation, int mask) {
        util.ScrollShadowHelper.attach(recycler, bar, elevation, mask);
    }
}
