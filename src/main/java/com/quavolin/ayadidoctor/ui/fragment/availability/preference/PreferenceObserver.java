/*
 * Forwards LiveData values to a PreferenceFragment through its static bridges. Index 0 casts the
 * value to a list and replaces the adapter items; any other index casts it to a Boolean and sets
 * the swipe-refresh spinner.
 */
package com.quavolin.ayadidoctor.ui.fragment.availability.preference;

import androidx.lifecycle.Observer;

import java.util.List;

public final class PreferenceObserver implements Observer {

    public final int index;

    public final PreferenceFragment fragment;

    public PreferenceObserver(PreferenceFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.index) {
            case 0:
                PreferenceFragment.updateAdapterItems(fragment, (List) it);
                break;
            default:
                PreferenceFragment.updateRefreshing(fragment, (Boolean) it);
        }
    }
}
