/*
 * Serves two list clicks with one type. Kind 0 marks a break-hours row as changed and redraws it;
 * kind 1 passes a tapped channel with its position to the channel list's callback. The constructor
 * chosen fixes kind, and the fields view and listener hold different types per kind, so onClick
 * casts them back to match.
 */
package com.quavolin.ayadidoctor.ui.adapter;

import app.chat.adapter.ChannelListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelClickListener implements android.view.View.OnClickListener {
    /**
     * Holds the ManageAvailabilityAdapter for kind 0, or the ChannelItem for kind 1.
     */
    public final Object listener;

    /**
     * Despite its name, holds the BreakHoursItem for kind 0 or the ChannelListAdapter for kind 1.
     */
    public final Object view;

    /**
     * Adapter position fixed when the listener is built; it is not read again at click time.
     */
    public final int position;

    public final int kind;

    public ChannelClickListener(ManageAvailabilityAdapter.BreakHoursItem view, ManageAvailabilityAdapter listener, int position) {
        this.kind = 0;
        this.view = view;
        this.listener = listener;
        this.position = position;
    }

    public ChannelClickListener(ChannelListAdapter view, ChannelListAdapter.ChannelItem listener, int position) {
        this.kind = 1;
        this.view = view;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.kind) {
            // The changed flag is set before notifyItemChanged, so the rebind for this position
            // already sees it.
            case 0:
                ((ManageAvailabilityAdapter.BreakHoursItem) this.view).setChanged(true);
                ((ManageAvailabilityAdapter) this.listener).notifyItemChanged(this.position);
                return;
            default:
                {
                    ChannelListAdapter this$0 = (ChannelListAdapter) this.view;
                    ChannelListAdapter.ChannelItem channel = (ChannelListAdapter.ChannelItem) this.listener;
                    int position = this.position;
                    int i = ChannelListAdapter.ChannelViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(channel, "$channel");
                    // The callback gets a Pair of the channel and its position, e.g. (channel, 3)
                    // for the fourth row.
                    this$0.listener.invoke(new kotlin.Pair<ChannelListAdapter.ChannelItem, Integer>(channel, Integer.valueOf(position)));
                    return;
                }
        }
    }
}
