/*
 * Reports a tap on a working-hours row's start or end time to the ManageAvailabilityAdapter's
 * listener, tagged START or END with the item's value.
 */
package com.quavolin.ayadidoctor.ui.adapter;

import android.view.View;

import com.quavolin.ayadidoctor.data.enums.AvailabilityTimeType;

public final class WorkingHoursClickListener implements View.OnClickListener {
    public final ManageAvailabilityAdapter adapter;
    public final ManageAvailabilityAdapter.WorkingHoursItem item;
    /**
     * 0 means start; any other value means end.
     */
    public final int kind;

    public WorkingHoursClickListener(ManageAvailabilityAdapter adapter, ManageAvailabilityAdapter.WorkingHoursItem item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.kind) {
            case 0:
                // The time is read from the item at click time, so an edit made after construction
                // is what gets reported.
                this.adapter.getListener().onTimeClicked(AvailabilityTimeType.START, this.item.getStart());
                return;
            default:
                this.adapter.getListener().onTimeClicked(AvailabilityTimeType.END, this.item.getEnd());
                return;
        }
    }
}
