/*
 * Binds the editable working-day item: a ConstraintLayout root holding a title and a subtitle, an
 * on/off switch, a divider, an add-hours button, a nested ConstraintLayout and a LinearLayout
 * container. inflate builds the tree and hands it to bind, which resolves all seven children in a
 * fixed order and only then calls the private constructor, so a binding never exists with a field
 * unset. The fields are public and final: callers can change what the views show, but not which
 * views are bound.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.AyadiButton;
import androidx.viewbinding.ViewBindings;


public final class ItemWorkingDayEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AyadiButton addHoursBtn;

  @NonNull
  public final ConstraintLayout dayContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final SwitchCompat switchControl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout workingHoursContainer;

  private ItemWorkingDayEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AyadiButton addHoursBtn, @NonNull ConstraintLayout dayContainer,
      @NonNull View divider, @NonNull TextView subTitleTv, @NonNull SwitchCompat switchControl,
      @NonNull TextView titleTv, @NonNull LinearLayout workingHoursContainer) {
    this.rootView = rootView;
    this.addHoursBtn = addHoursBtn;
    this.dayContainer = dayContainer;
    this.divider = divider;
    this.subTitleTv = subTitleTv;
    this.switchControl = switchControl;
    this.titleTv = titleTv;
    this.workingHoursContainer = workingHoursContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkingDayEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkingDayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false regardless of attachToParent, so the root is added to parent by
    // the explicit addView below; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_working_day_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkingDayEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_hours_btn;
      AyadiButton addHoursBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (addHoursBtn == null) {
        break missingId;
      }

      id = R.id.day_container;
      // The lookup order fixes which id gets reported. With both day_container and divider absent,
      // the add_hours_btn lookup succeeds, the break happens here, and the message names
      // day_container.
      ConstraintLayout dayContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dayContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider needs no cast because it is kept as a plain View, so any widget type carrying
      // this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.switch_control;
      SwitchCompat switchControl = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.working_hours_container;
      LinearLayout workingHoursContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (workingHoursContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another type throws
      // ClassCastException at this point, after all seven lookups have succeeded.
      return new ItemWorkingDayEditBinding((ConstraintLayout) rootView, addHoursBtn, dayContainer,
          divider, subTitleTv, switchControl, titleTv, workingHoursContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
