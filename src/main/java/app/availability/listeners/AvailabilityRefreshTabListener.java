package app.availability.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavolin.ayadidoctor.ui.activity.availability.AddAvailabilityActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Handles swipe-to-refresh and tab configuration for {@link AddAvailabilityActivity}.
 */
public final class AvailabilityRefreshTabListener implements SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {

    public final AddAvailabilityActivity activity;

    public AvailabilityRefreshTabListener(AddAvailabilityActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // SwipeRefreshLayout keeps its spinner showing until setRefreshing(false) is called. This
        // listener never calls it.
        activity.getViewModel().onSwipeRefresh();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // TabLayoutMediator calls this once per tab with that tab's position. The title comes from
        // the activity's page adapter.
        tab.setText(activity.getTabsAdapter().getCurrentTitle(position));
    }
}
