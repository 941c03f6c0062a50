/*
 * Routes clicks from three kinds of home list rows to HomeAdapter's holder handlers, keyed by an
 * int the caller passes in.
 */
package com.quavolin.ayadidoctor.ui.adapter;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final int kind;

    public HomeClickListener(HomeAdapter adapter, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 1:
                this.adapter = adapter;
                return;
            default:
                this.adapter = adapter;
                return;
        }
    }

    @Override
    public final void onClick(android.view.View v) {
        // 0 goes to the availability row handler and 1 to the notification-alert handler; any
        // other value goes to the view-more handler. Each handler gets the adapter and the clicked
        // view.
        switch (this.kind) {
            case 0:
                HomeAdapter.AvailabilityViewHolder.handleUpdateAvailabilityClick(this.adapter, v);
                return;
            case 1:
                HomeAdapter.NotificationAlertViewHolder.handleTurnOnNotificationsClick(this.adapter, v);
                return;
            default:
                HomeAdapter.ViewMoreViewHolder.handleViewMoreClick(this.adapter, v);
                return;
        }
    }
}
