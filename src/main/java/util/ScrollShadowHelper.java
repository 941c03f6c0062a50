package util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for the app's missing helper that lifts a bar above a list once the list is scrolled
 * away from its top. Bit 2 of the mask takes the default elevation of 4dp.
 */
public final class ScrollShadowHelper {

    private ScrollShadowHelper() {
    }

    public static void attach(RecyclerView recycler, View bar, float elevation, int mask) {
        float shadow = (mask & 2) != 0 ? 4 * bar.getResources().getDisplayMetrics().density : elevation;
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                bar.setElevation(recyclerView.canScrollVertically(-1) ? shadow : 0F);
            }
        });
    }
}
