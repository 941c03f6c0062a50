/*
 * Single LiveData observer class shared by several streams of MessengerListFragment, where code
 * chooses how each value is applied. Codes 0 and 1 and any other value expect a Boolean, code 2
 * expects a List, and a value of any other type fails the cast.
 */
package app.messenger;

import android.view.View;

import androidx.lifecycle.Observer;

import com.quavolin.shared.databinding.FragmentMessangerBinding;

import java.util.List;

public final class LiveDataObserver implements Observer<Object> {

    public final int code;
    public final MessengerListFragment fragment;

    public LiveDataObserver(MessengerListFragment messengerListFragment, int code) {
        super();
        this.code = code;
        this.fragment = messengerListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // For code 0, true shows the empty state and hides the search container. False hides the
        // empty state and shows the search container only when isSearchVisible returns true.
        switch (code) {
            case 0:
                ((FragmentMessangerBinding) this.fragment.getBinding()).searchContainer.setVisibility(!(Boolean) obj && this.fragment.isSearchVisible() ? View.VISIBLE : View.GONE);
                ((FragmentMessangerBinding) this.fragment.getBinding()).emptyState.setVisibility((Boolean) obj ? View.VISIBLE : View.GONE);
                break;
            case 1:
                ((FragmentMessangerBinding) this.fragment.getBinding()).emptySearchState.setVisibility((Boolean) obj ? View.VISIBLE : View.GONE);
                break;
            case 2:
                this.fragment.onChannelsChanged((List) obj);
                break;
            default:
                ((FragmentMessangerBinding) this.fragment.getBinding()).swipeRefresh.setRefreshing((Boolean) obj);
                break;
        }
    }
}
