/*
 * Forwards a click to one of two static handlers of PreferenceAdapter, chosen by kind, so the
 * header action button and the switch row's action text share one listener class. Only kind 0
 * reaches the header handler; any other value, including the 1 the switch binding passes, reaches
 * the switch handler.
 */
package com.quavolin.ayadidoctor.ui.adapter.availability.preference;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    // 0: header action button, otherwise: switch item action text.
    public final int kind;
    public final PreferenceAdapter adapter;

    public ClickDispatcher(PreferenceAdapter preferenceAdapter, int kind) {
        this.kind = kind;
        this.adapter = preferenceAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        PreferenceAdapter preferenceAdapter = this.adapter;
        switch (i) {
            case 0:
                PreferenceAdapter.HeaderViewHolder.onActionClick(preferenceAdapter, view);
                return;
            default:
                PreferenceAdapter.SwitchViewHolder.onActionClick(preferenceAdapter, view);
                return;
        }
    }
}
