/*
 * Applies HomeFragment LiveData values to the fragment's view model, binding or adapter, according
 * to a mode fixed at construction. Each mode casts the value to one type without checking, so an
 * instance must only observe LiveData of the matching type. Modes 1 and 4 expect a Boolean, mode 2
 * a Long, mode 3 a List, and mode 6 and above a Pair. Modes 0 and 5 ignore the value. A null
 * Boolean or Long fails when it is unboxed.
 */
package com.quavolin.ayadidoctor.ui.fragment.main;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.quavolin.ayadidoctor.R;

import java.util.List;

import kotlin.Pair;

public final class HomeObserver implements Observer {
    public final int $mode;
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment homeFragment, int i) {
        this.$mode = i;
        switch (i) {
            default:
                this.fragment = homeFragment;
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$mode) {
            // The value only signals a change, and the view model rebuilds the home screen on its
            // own.
            case 0:
                this.fragment.getViewModel().updateHomeScreen();
                return;
            case 1:
                this.fragment.getBinding().conversationsIv.setVisibility((Boolean) obj ? View.VISIBLE : View.GONE);
                return;
            // The count is stored on the fragment before the icon is chosen. Any count above 0
            // shows the unread icon. Zero or a negative count shows the outline mail icon tinted
            // greyscale_dark.
            case 2:
                this.fragment.setTotalUnreadMessagesCount((Long) obj);
                if ((Long) obj > 0) {
                    this.fragment.getBinding().conversationsIv.setImageResource(R.drawable.ic_email_unread);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(this.fragment.requireContext(), R.drawable.ic_outline_mail_24);
                    drawable.setTint(ContextCompat.getColor(this.fragment.requireContext(), R.color.greyscale_dark));
                    this.fragment.getBinding().conversationsIv.setImageDrawable(drawable);
                }
                return;
            case 3:
                this.fragment.getAdapter().updateItems((List) obj);
                return;
            case 4:
                this.fragment.getBinding().swipeRefresh.setRefreshing((Boolean) obj);
                return;
            // Removes the notification alert row from the adapter, then confirms with a long
            // toast.
            case 5:
                this.fragment.getAdapter().removeNotificationAlertItem();
                Toast.makeText(this.fragment.requireContext(), R.string.notifications_enabled, Toast.LENGTH_LONG).show();
                return;
            default:
                this.fragment.openFeedback((Pair) obj);
                return;
        }
    }
}
