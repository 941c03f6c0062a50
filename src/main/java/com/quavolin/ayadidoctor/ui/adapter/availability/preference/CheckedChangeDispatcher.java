/*
 * Routes a switch's checked-change event to one of two static handlers, so one listener class
 * serves both the switch rows of PreferenceAdapter and the working-day switches of
 * EditPreferenceAdapter. Each constructor fixes kind and stores its two arguments in first and
 * second. onCheckedChanged casts them back by kind and forwards them with the button and its new
 * state.
 */
package com.quavolin.ayadidoctor.ui.adapter.availability.preference;

import android.widget.CompoundButton;

import com.quavolin.ayadidoctor.data.entity.WorkingDayData;
import com.quavolin.ayadidoctor.data.listitems.SwitchListItem;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    // 0: working day switch of EditPreferenceAdapter, otherwise: switch item of PreferenceAdapter.
    public final int kind;
    /**
     * Holds a SwitchListItem when kind is 1 and an EditPreferenceAdapter when kind is 0, with
     * second holding the other argument; the casts in onCheckedChanged depend on this pairing.
     */
    public final Object first;
    public final Object second;

    public CheckedChangeDispatcher(SwitchListItem switchListItem, PreferenceAdapter preferenceAdapter) {
        this.kind = 1;
        this.first = switchListItem;
        this.second = preferenceAdapter;
    }

    public CheckedChangeDispatcher(EditPreferenceAdapter editPreferenceAdapter, WorkingDayData workingDayData) {
        this.kind = 0;
        this.first = editPreferenceAdapter;
        this.second = workingDayData;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (i) {
            case 0:
                EditPreferenceAdapter.EditWorkingDayViewHolder.onCheckedChange((EditPreferenceAdapter) firstArg, (WorkingDayData) secondArg, compoundButton, z);
                return;
            default:
                PreferenceAdapter.SwitchViewHolder.onCheckedChange((SwitchListItem) firstArg, (PreferenceAdapter) secondArg, compoundButton, z);
                return;
        }
    }
}
