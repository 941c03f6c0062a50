/*
 * Reports a tap on one break's start or end time to the ManageAvailabilityAdapter's listener,
 * tagged BREAK_START or BREAK_END and paired with the break item's value.
 */
package com.quavolin.ayadidoctor.ui.adapter;

import android.view.View;

import com.quavolin.ayadidoctor.data.enums.AvailabilityTimeType;

public final class BreakHoursClickListener implements View.OnClickListener {
    public final ManageAvailabilityAdapter adapter;
    public final ManageAvailabilityAdapter.BreakHoursItem item;
    /**
     * 0 selects the start time; any other value selects the end time.
     */
    public final int kind;

    public BreakHoursClickListener(ManageAvailabilityAdapter adapter, ManageAvailabilityAdapter.BreakHoursItem item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.kind) {
            case 0:
                // Reads the item at click time, so a start changed after this listener was built
                // is the one reported.
                this.adapter.getListener().onTimeClicked(AvailabilityTimeType.BREAK_START, this.item.getStart());
                return;
            default:
                this.adapter.getListener().onTimeClicked(AvailabilityTimeType.BREAK_END, this.item.getEnd());
                return;
        }
    }
}
