/*
 * Handles a click on the add-hours dialog, choosing the action by the index fixed at construction.
 * Index 0 only closes the dialog; any other index reports the chosen hours first and then closes
 * it.
 */
package com.quavolin.ayadidoctor.ui.fragment.availability.preference;

import android.view.View;

public final class AddHoursClickListener implements View.OnClickListener {

    public final int index;

    public final AddHoursDialogFragment fragment;

    public AddHoursClickListener(AddHoursDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                fragment.dismiss();
                break;
            default:
                // A target that is null or is not a WorkingHoursListener gets nothing. The chosen
                // day and from/to hours are passed before dismiss is called, and the dialog closes
                // either way.
                if (fragment.getTargetFragment() instanceof AddHoursDialogFragment.WorkingHoursListener) {
                    ((AddHoursDialogFragment.WorkingHoursListener) fragment.getTargetFragment()).onHoursSelected(fragment.getDayId(), fragment.getSelectedFromHour(), fragment.getSelectedToHour());
                }
                fragment.dismiss();
                break;
        }
    }
}
