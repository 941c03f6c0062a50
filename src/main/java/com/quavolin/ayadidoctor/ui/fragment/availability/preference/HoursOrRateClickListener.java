/*
 * Handles a click either on a working-hours item or on a rating star, using one class for both.
 * Each constructor fixes kind to match the type of target it stores, so the cast in onClick picks
 * the same type back out.
 */
package com.quavolin.ayadidoctor.ui.fragment.availability.preference;

import android.view.View;

import com.quavolin.shared.ui.custom.RateView;

public final class HoursOrRateClickListener implements View.OnClickListener {

    // 0: working hours item, 1: rate item
    public final int kind;

    /**
     * Holds either a RateView or a WorkingHoursAdapter, and only kind tells which one.
     */
    public final Object target;

    /**
     * This is the hour position passed to the adapter, or the rating that the star sets.
     */
    public final int value;

    public HoursOrRateClickListener(RateView target, int value) {
        this.kind = 1;
        this.target = target;
        this.value = value;
    }

    public HoursOrRateClickListener(AddHoursDialogFragment.WorkingHoursAdapter target, int value) {
        this.kind = 0;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((AddHoursDialogFragment.WorkingHoursAdapter) target).onHourItemClick(this.value, view);
                break;
            default: {
                RateView rateView = (RateView) target;
                // The rate is stored first, then any listener gets the new value and the
                // filled-star resource, and last the stars are redrawn from the new rate.
                rateView.rate = this.value;
                RateView.OnRateChangeListener listener = rateView.rateListener;
                if (listener != null) {
                    listener.onRateChanged(this.value, rateView.filledStarRes);
                }
                rateView.updateStars();
            }
        }
    }
}
