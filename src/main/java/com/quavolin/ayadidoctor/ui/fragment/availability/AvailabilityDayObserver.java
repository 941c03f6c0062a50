/*
 * Sends every LiveData value for AvailabilityDayFragment to one of its static handlers, picked by
 * the index given at construction: 0 slot status changes, 1 day slots, 2 non-working-day message,
 * 3 week map, any other value the loading flag. The value is cast to the type that handler
 * expects, so a wrong index fails with ClassCastException.
 */
package com.quavolin.ayadidoctor.ui.fragment.availability;

import androidx.lifecycle.Observer;

import java.util.LinkedHashMap;
import java.util.List;

public final class AvailabilityDayObserver implements Observer {
    public final AvailabilityDayFragment fragment;

    public AvailabilityDayObserver(AvailabilityDayFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.index) {
            case 0:
                AvailabilityDayFragment.onSlotsStatusChangedObserved(this.fragment, (List) value);
                return;
            case 1:
                AvailabilityDayFragment.onAvailabilityObserved(this.fragment, (List) value);
                return;
            case 2:
                AvailabilityDayFragment.onNonWorkingDayObserved(this.fragment, (Integer) value);
                return;
            case 3:
                AvailabilityDayFragment.onAvailabilityWeekObserved(this.fragment, (LinkedHashMap) value);
                return;
            default:
                AvailabilityDayFragment.onLoadingObserved(this.fragment, (Boolean) value);
        }
    }

    public final int index;
}
