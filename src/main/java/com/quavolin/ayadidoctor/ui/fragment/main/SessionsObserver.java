/*
 * Applies SessionsFragment LiveData values to a toast, the paged sessions adapter, the swipe
 * refresh spinner or the empty state. The mode, fixed at construction, chooses which one.
 */
package com.quavolin.ayadidoctor.ui.fragment.main;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.enums.SessionPageType;

/**
 * Dispatches SessionsFragment LiveData values by mode. The mode must match the value type: 0 is a
 * String, 1 a PagedList of sessions, and the rest Boolean.
 */
public final class SessionsObserver implements Observer {
    public final int $mode;
    public final SessionsFragment fragment;

    public SessionsObserver(SessionsFragment sessionsFragment, int i) {
        this.$mode = i;
        this.fragment = sessionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$mode) {
            // requireContext throws if the fragment is no longer attached when the message
            // arrives.
            case 0:
                Toast.makeText(this.fragment.requireContext(), (String) obj, Toast.LENGTH_SHORT).show();
                return;
            // Replaces the adapter's current paged list with the new one.
            case 1:
                this.fragment.getSessionsAdapter().submitList((PagedList) obj);
                return;
            case 2:
                this.fragment.getBinding().swipeRefresh.setRefreshing((Boolean) obj);
                return;
            // Modes 3 and above handle the empty state. The Boolean only decides visibility. The
            // artwork and message are set on every call from the page type. UPCOMING pages get the
            // upcoming art and text, and every other page type gets the past ones.
            default:
                {
                    boolean upcoming = this.fragment.getPageType() == SessionPageType.UPCOMING;
                    this.fragment.getBinding().emptyState.setVisibility((Boolean) obj ? View.VISIBLE : View.GONE);
                    this.fragment.getBinding().iconIv.setImageResource(upcoming ? R.drawable.art_no_upcoming_sessions : R.drawable.art_no_past_sessions);
                    this.fragment.getBinding().messageTv.setText(this.fragment.getString(upcoming ? R.string.no_upcoming_sessions_msg : R.string.no_past_sessions));
                }
                return;
        }
    }
}
