/*
 * Checks the layout manager's last visible position on each scroll callback and, through the
 * fragment it was given, calls loadMessagesBefore on the view model.
 */
package app.messenger;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.shared.databinding.FragmentChannelBinding;

/**
 * Loads earlier messages once the last item of the list becomes visible
 */
public final class MessageScrollListener extends RecyclerView.OnScrollListener {

    private final FragmentChannelBinding binding;
    private final BaseChannelFragment fragment;

    public MessageScrollListener(FragmentChannelBinding binding, BaseChannelFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        // Only a LinearLayoutManager is handled; with any other layout manager this callback does
        // nothing.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (linearLayoutManager != null) {
            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            boolean isEndOfList = false;
            if (binding.recycler.getAdapter() != null) {
                // With 20 items, a last visible position of 19 triggers a load. An empty adapter
                // gives -1, which equals the NO_POSITION returned when nothing is visible, so a
                // load is requested then too. The check runs on every callback, so
                // loadMessagesBefore can be called repeatedly while the last item stays visible.
                isEndOfList = (lastVisibleItemPosition == binding.recycler.getAdapter().getItemCount() - 1);
            }
            if (isEndOfList) {
                fragment.getViewModel().loadMessagesBefore();
            }
        }
    }
}
