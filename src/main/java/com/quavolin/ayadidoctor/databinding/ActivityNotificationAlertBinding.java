/*
 * Gives the notification prompt typed access to its turn-on button, skip text and floating support
 * button. bind resolves the three views in that order under the inflated root and throws naming
 * the first one it cannot find, so no field is null in a built binding.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quavolin.shared.ui.custom.AyadiButton;
import com.quavolin.ayadidoctor.R;

/**
 * Binds activity_notification_alert: the turn-on button, the skip link and the support button.
 */
public final class ActivityNotificationAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AyadiButton turnOnNotificationsBtn;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final FloatingActionButton fabChatSupport;

  private ActivityNotificationAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AyadiButton turnOnNotificationsBtn, @NonNull TextView skipTv,
      @NonNull FloatingActionButton fabChatSupport) {
    this.rootView = rootView;
    this.turnOnNotificationsBtn = turnOnNotificationsBtn;
    this.skipTv = skipTv;
    this.fabChatSupport = fabChatSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the view handed to bind is the layout root; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationAlertBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of the labeled block with id left on that view; for
    // example, a layout lacking skip_tv stops there with id equal to R.id.skip_tv, and
    // fab_chat_support is never searched.
    missingId: {
      id = R.id.turn_on_notifications_btn;
      AyadiButton turnOnNotificationsBtn = ViewBindings.findChildViewById(rootView, id);
      if (turnOnNotificationsBtn == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.fab_chat_support;
      FloatingActionButton fabChatSupport = ViewBindings.findChildViewById(rootView, id);
      if (fabChatSupport == null) {
        break missingId;
      }

      // Only reached when all three views were found; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityNotificationAlertBinding((ConstraintLayout) rootView, turnOnNotificationsBtn, skipTv, fabChatSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
