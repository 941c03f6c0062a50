/*
 * Routes a tap on a session row to one of two static handlers on
 * SessionsAdapter.SessionViewHolder. The kind passed to the constructor picks the handler, and the
 * adapter and session go along with the view.
 */
package com.quavolin.ayadidoctor.ui.adapter;

import android.view.View;

import com.quavolin.ayadidoctor.data.entity.Session;

public final class SessionClickListener2 implements View.OnClickListener {

    public final int kind;
    public final SessionsAdapter adapter;
    public final Session session;

    public SessionClickListener2(final SessionsAdapter holder, final Session session, final int kind) {
        this.kind = kind;
        this.adapter = holder;
        this.session = session;
    }

    @Override
    public void onClick(final View view) {
        // Only kind 0 means join; every other value, negative ones included, opens the session.
        switch (kind) {
            case 0:
                SessionsAdapter.SessionViewHolder.onJoinClicked(adapter, session, view);
                break;
            default:
                SessionsAdapter.SessionViewHolder.onSessionClicked(adapter, session, view);
                break;
        }
    }
}
