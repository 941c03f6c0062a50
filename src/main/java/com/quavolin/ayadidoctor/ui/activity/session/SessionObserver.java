/*
 * Bridges SessionActivity's two Session live data streams to its handlers. The id given at
 * construction picks which static entry point receives each emitted value: 0 opens the waiting
 * room and any other id opens the client symptoms screen.
 */
package com.quavolin.ayadidoctor.ui.activity.session;

import androidx.lifecycle.Observer;

import com.quavolin.ayadidoctor.data.entity.Session;

// Forwards session updates to the handler selected by id.
public final class SessionObserver implements Observer {
    public final int id;
    public final SessionActivity activity;

    @Override
    public final void onChanged(Object obj) {
        // The emitted value is cast to Session; data of any other type throws ClassCastException
        // on its first emission.
        switch (this.id) {
            case 0:
                SessionActivity.initObservers$lambda$0(this.activity, (Session) obj);
                return;
            default:
                SessionActivity.initObservers$lambda$1(this.activity, (Session) obj);
                return;
        }
    }

    public SessionObserver(SessionActivity sessionActivity, int id) {
        this.id = id;
        this.activity = sessionActivity;
    }
}
