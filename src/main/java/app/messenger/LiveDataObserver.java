package app.messenger;

import androidx.lifecycle.Observer;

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
        // The code picks the handler, and the value is cast to match it. A value of another type
        // throws ClassCastException. Any code above 2 is treated as loading state.
        switch (code) {
            case 0:
                MessengerListFragment.onEmptyStateChanged(this.fragment, (Boolean) obj);
                break;
            case 1:
                MessengerListFragment.onEmptySearchChanged(this.fragment, (Boolean) obj);
                break;
            case 2:
                MessengerListFragment.onChannelsChanged(this.fragment, (List) obj);
                break;
            default:
                MessengerListFragment.onLoadingChanged(this.fragment, (Boolean) obj);
                break;
        }
    }
}
