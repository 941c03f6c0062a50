/*
 * Handles two clicks: opening a conversation from the home list, and toggling a weekday in the
 * availability editor. kind, fixed by the constructor, decides how the three Object fields are
 * cast back.
 */
package com.quavolin.ayadidoctor.ui.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import com.quavolin.ayadidoctor.data.entity.response.ConversationRoom;
import com.quavolin.shared.enums.DayOfWeek;

public final class ConversationDayClickListener implements View.OnClickListener {
    public final Object action;
    public final Object extra;
    public final int kind;
    public final Object view;

    public ConversationDayClickListener(HomeAdapter action, ConversationRoom view, Long extra) {
        this.kind = 0;
        this.action = action;
        this.view = view;
        this.extra = extra;
    }

    public ConversationDayClickListener(CheckedTextView action, ManageAvailabilityAdapter view, DayOfWeek extra) {
        this.kind = 1;
        this.action = action;
        this.view = view;
        this.extra = extra;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.kind) {
            // Forwards the room and the Long given at construction to the home adapter's listener
            // unchanged, null included.
            case 0:
                ((HomeAdapter) this.action).listener.onConversationClick((ConversationRoom) this.view, (Long) this.extra);
                return;
            default:
                {
                    CheckedTextView day = (CheckedTextView) this.action;
                    ManageAvailabilityAdapter adapter = (ManageAvailabilityAdapter) this.view;
                    // The box is flipped first, and its new state decides whether the day is added
                    // or removed: an unchecked box becomes checked and its day is added.
                    day.setChecked(!day.isChecked());
                    if (day.isChecked()) adapter.getSelectedDays().add((DayOfWeek) this.extra);
                    else adapter.getSelectedDays().remove((DayOfWeek) this.extra);
                    // The listener always gets the whole selected-days collection after the
                    // change, not only the toggled day.
                    adapter.getListener().onDaySelected(adapter.getSelectedDays());
                }
                return;
        }
    }
}
