package com.quavolin.ayadidoctor.ui.adapter;

import android.view.View;

/**
 * The start and end time fields of one working hours item share this class.
 */
public final class WorkingHoursClickListener implements View.OnClickListener {
    public final ManageAvailabilityAdapter adapter;
    public final ManageAvailabilityAdapter.WorkingHoursItem item;
    public final int kind;

    public WorkingHoursClickListener(ManageAvailabilityAdapter adapter, ManageAvailabilityAdapter.WorkingHoursItem item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Kind 0 handles the start time. Any other kind handles the end time.
        switch (this.kind) {
            case 0:
                ManageAvailabilityAdapter.WorkingHoursViewHolder.onStartTimeClicked(this.adapter, this.item, v);
                return;
            default:
                ManageAvailabilityAdapter.WorkingHoursViewHolder.onEndTimeClicked(this.adapter, this.item, v);
                return;
        }
    }
}
