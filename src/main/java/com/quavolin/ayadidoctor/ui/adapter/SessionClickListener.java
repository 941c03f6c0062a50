/*
 * Binds one session row click to a HomeAdapter.SessionViewHolder handler, carrying the adapter and
 * the Session captured when the listener was built.
 */
package com.quavolin.ayadidoctor.ui.adapter;

import android.view.View;

import com.quavolin.ayadidoctor.data.entity.Session;

public final class SessionClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final int kind;
    public final Session session;

    public SessionClickListener(HomeAdapter adapter, Session session, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.session = session;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Kinds 0 and 1 go to the two join handlers and every other value to the client-details
        // handler. The session passed is the one captured at construction, not read again from the
        // row.
        switch (this.kind) {
            case 0:
                HomeAdapter.SessionViewHolder.handleJoinSessionClick(this.adapter, this.session, v);
                return;
            case 1:
                HomeAdapter.SessionViewHolder.handleJoinSessionClickAgain(this.adapter, this.session, v);
                return;
            default:
                HomeAdapter.SessionViewHolder.handleViewClientDetailsClick(this.adapter, this.session, v);
                return;
        }
    }
}
