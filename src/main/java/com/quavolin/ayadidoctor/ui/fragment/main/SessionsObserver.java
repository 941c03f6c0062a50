package com.quavolin.ayadidoctor.ui.fragment.main;

import androidx.lifecycle.Observer;

import state.SessionsState;

/**
 * Dispatches SessionsFragment LiveData values by mode. The mode must match the value type: 0 is a
 * String, 1 a SessionsState, and the rest Boolean.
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
            case 0:
                SessionsFragment.observeViewModels$lambda3(this.fragment, (String) obj);
                return;
            case 1:
                SessionsFragment.observeViewModels$lambda4(this.fragment, (SessionsState) obj);
                return;
            case 2:
                SessionsFragment.observeViewModels$lambda5(this.fragment, (Boolean) obj);
                return;
            // Mode 3, and any other unlisted value, is treated as a Boolean.
            default:
                SessionsFragment.observeViewModels$lambda6(this.fragment, (Boolean) obj);
                return;
        }
    }
}
