/*
 * Maps a click on the confirm-changes screen to one action, chosen by the index fixed at
 * construction: 0 pops the back stack, 1 leaves without saving, 2 saves and enables slots, and 3
 * or any other value saves and opens the calendar.
 */
package com.quavolin.ayadidoctor.ui.fragment.availability.preference;

import android.view.View;

public final class ConfirmChangesClickListener implements View.OnClickListener {

    public final int index;

    public final ConfirmChangesFragment fragment;

    public ConfirmChangesClickListener(ConfirmChangesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                fragment.popBackStack();
                break;
            case 1:
                fragment.getViewModel().onLeaveNoSaveClick();
                break;
            case 2:
                fragment.getViewModel().onSaveAndEnableSlotsClick();
                break;
            default:
                fragment.getViewModel().onSaveAndOpenCalendarClick();
                break;
        }
    }
}
