/*
 * Gives typed access to the six views of the dialog_select_time_range layout. inflate builds the
 * view tree and passes its root to bind, which finds each view by id in a fixed order and either
 * builds the binding or throws on the first one it cannot find. Fields are final and set only
 * through the private constructor, so every instance comes from bind with all references present.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.AyadiButton;
import com.google.android.material.slider.RangeSlider;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectTimeRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AyadiButton addBtn;

  @NonNull
  public final AyadiButton cancelBtn;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView valuesTv;

  private DialogSelectTimeRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AyadiButton addBtn, @NonNull AyadiButton cancelBtn,
      @NonNull RangeSlider rangeSlider, @NonNull TextView titleTv, @NonNull TextView totalTv,
      @NonNull TextView valuesTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.cancelBtn = cancelBtn;
    this.rangeSlider = rangeSlider;
    this.titleTv = titleTv;
    this.totalTv = totalTv;
    this.valuesTv = valuesTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build the root's layout params, with attachToRoot
    // false; attaching is left to the addView call below, and the one-argument overload passes
    // null and false to get a detached root.
    View root = inflater.inflate(R.layout.dialog_select_time_range, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeRangeBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, while id
    // still holds the lookup that failed; for example, if add_btn is found but cancel_btn is not,
    // the message names cancel_btn and the four views after it are never searched.
    missingId: {
      id = R.id.add_btn;
      AyadiButton addBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      AyadiButton cancelBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = (RangeSlider) ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.values_tv;
      TextView valuesTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valuesTv == null) {
        break missingId;
      }

      return new DialogSelectTimeRangeBinding((ConstraintLayout) rootView, addBtn, cancelBtn,
          rangeSlider, titleTv, totalTv, valuesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
