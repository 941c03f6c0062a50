/*
 * Builds a typed holder over the update-availability alert layout. inflate creates the view tree
 * from that layout, and bind looks up the icon, the message text and the button inside it and
 * hands them to the private constructor. Callers reach those views through the public final fields
 * and the root through getRoot, so every reference is fixed once bind succeeds.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;


public final class ItemUpdateAvailabilityAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final MaterialButton updateAvailabilityBtn;

  private ItemUpdateAvailabilityAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconIv, @NonNull TextView msgTv,
      @NonNull MaterialButton updateAvailabilityBtn) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.msgTv = msgTv;
    this.updateAvailabilityBtn = updateAvailabilityBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateAvailabilityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateAvailabilityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when the caller asked to attach, so parent only supplies layout
    // parameters here and the add happens just below. A true flag with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.item_update_availability_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateAvailabilityAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      // If the icon was found but this view is absent, the break leaves id at R.id.msg_tv, so the
      // thrown message names msg_tv rather than icon_iv.
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.updateAvailabilityBtn;
      MaterialButton updateAvailabilityBtn =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (updateAvailabilityBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ItemUpdateAvailabilityAlertBinding((ConstraintLayout) rootView, iconIv, msgTv,
          updateAvailabilityBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
