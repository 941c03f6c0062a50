/*
 * Binds an availability-hours card: a ConstraintLayout root with a control button, title and
 * description texts, and start and end time texts each paired with a label. inflate builds the
 * tree detached, optionally adds it to a parent, then passes it to bind, which resolves the seven
 * children in a fixed order and stops at the first one it cannot find.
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
import androidx.viewbinding.ViewBindings;


public final class ItemAvailabilityHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AyadiButton controlBtn;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final TextView fromLabelTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toLabelTv;

  /**
   * Only bind calls this, so every argument has already passed a null check.
   */
  private ItemAvailabilityHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull AyadiButton controlBtn, @NonNull TextView descriptionTv, @NonNull TextView endTv,
      @NonNull TextView fromLabelTv, @NonNull TextView startTv, @NonNull TextView titleTv,
      @NonNull TextView toLabelTv) {
    this.rootView = rootView;
    this.controlBtn = controlBtn;
    this.descriptionTv = descriptionTv;
    this.endTv = endTv;
    this.fromLabelTv = fromLabelTv;
    this.startTv = startTv;
    this.titleTv = titleTv;
    this.toLabelTv = toLabelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailabilityHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container, leaving the root unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailabilityHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the return value instead of the parent; parent may
    // be null in that case.
    View root = inflater.inflate(R.layout.item_availability_hours, parent, false);
    if (attachToParent) {
      // Done separately from inflation; this dereferences parent, so attachToParent true with a
      // null parent fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailabilityHoursBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so breaking on null leaves it naming the
    // absent view; control_btn is checked first and to_label_tv last, so the earliest missing one
    // in that order is reported.
    missingId: {
      id = R.id.control_btn;
      AyadiButton controlBtn = ViewBindings.findChildViewById(rootView, id);
      if (controlBtn == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.end_tv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.from_label_tv;
      TextView fromLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (fromLabelTv == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.to_label_tv;
      TextView toLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (toLabelTv == null) {
        break missingId;
      }

      // All seven views were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ItemAvailabilityHoursBinding((ConstraintLayout) rootView, controlBtn, descriptionTv,
          endTv, fromLabelTv, startTv, titleTv, toLabelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException carrying the resource name, not as a
    // resource lookup error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
