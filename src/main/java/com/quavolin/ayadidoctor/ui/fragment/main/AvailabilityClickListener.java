/*
 * Routes clicks on the availability screen to one of two AvailabilityFragment handlers, using the
 * mode fixed at construction.
 */
package com.quavolin.ayadidoctor.ui.fragment.main;

import android.view.View;

public final class AvailabilityClickListener implements View.OnClickListener {
    public final int $mode;
    public final AvailabilityFragment fragment;

    public AvailabilityClickListener(AvailabilityFragment availabilityFragment, int i) {
        this.$mode = i;
        this.fragment = availabilityFragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls onManageAvailabilityClick. Every other mode calls onPreviewCardClick, not
        // only mode 1.
        switch (this.$mode) {
            case 0:
                this.fragment.onManageAvailabilityClick(view);
                return;
            default:
                this.fragment.onPreviewCardClick(view);
                return;
        }
    }
}
