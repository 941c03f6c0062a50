/*
 * Single click handler whose action depends on code: 0 pops the fragment's back stack, and any
 * other value clears its search.
 */
package app.messenger;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final int code;
    public final MessengerListFragment fragment;

    public ClickListener(MessengerListFragment messengerListFragment, int code) {
        super();
        this.code = code;
        this.fragment = messengerListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 0:
                fragment.popBackStack();
                break;
            default:
                fragment.clearSearch();
                break;
        }
    }
}
