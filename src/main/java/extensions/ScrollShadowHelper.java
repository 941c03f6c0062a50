package extensions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's missing list-shadow helper under the names its callers here give it; see
 * util.ScrollShadowHelper.
 */
public final class ScrollShadowHelper {

    private ScrollShadowHelper() {
    }

    public static void attach$default(RecyclerView recycler, View bar, float elevation, int mask) {
        util.ScrollShadowHelper.attach(recycler, bar, elevation, mask);
    }

    public static void addShadow(RecyclerView recycler, View bar, float elevation, int mask) {
        util.ScrollShadowHelper.attach(recycler, bar, elevation, mask);
    }
}
