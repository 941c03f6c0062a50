/*
 * Represents one working-hours range row: a ConstraintLayout with a delete button and a pair of
 * title and time TextViews for each end of the range. inflate creates the row from its layout,
 * optionally adds it to parent itself, and passes it to bind. bind looks up the five children one
 * after another and constructs the binding only when all are found. A missing child ends bind with
 * a NullPointerException naming that child's id.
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


public final class ItemWorkingHoursRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AyadiButton deleteBtn;

  @NonNull
  public final TextView workingFromTimeTv;

  @NonNull
  public final TextView workingFromTitleTv;

  @NonNull
  public final TextView workingToTimeTv;

  @NonNull
  public final TextView workingToTitleTv;

  private ItemWorkingHoursRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AyadiButton deleteBtn, @NonNull TextView workingFromTimeTv,
      @NonNull TextView workingFromTitleTv, @NonNull TextView workingToTimeTv,
      @NonNull TextView workingToTitleTv) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.workingFromTimeTv = workingFromTimeTv;
    this.workingFromTitleTv = workingFromTitleTv;
    this.workingToTimeTv = workingToTimeTv;
    this.workingToTitleTv = workingToTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkingHoursRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkingHoursRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, since attach is false here; the explicit
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_working_hours_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkingHoursRangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete_btn;
      // Each cast assumes the view with that id has the stated type; a mismatch throws
      // ClassCastException rather than the missing-view message.
      AyadiButton deleteBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.working_from_time_tv;
      TextView workingFromTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workingFromTimeTv == null) {
        break missingId;
      }

      id = R.id.working_from_title_tv;
      TextView workingFromTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workingFromTitleTv == null) {
        break missingId;
      }

      // Consider a row whose end-time TextView lacks its id. The first three lookups succeed, id
      // is set to R.id.working_to_time_tv, the null check breaks out, and the message names
      // working_to_time_tv.
      id = R.id.working_to_time_tv;
      TextView workingToTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workingToTimeTv == null) {
        break missingId;
      }

      id = R.id.working_to_title_tv;
      TextView workingToTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workingToTitleTv == null) {
        break missingId;
      }

      return new ItemWorkingHoursRangeBinding((ConstraintLayout) rootView, deleteBtn,
          workingFromTimeTv, workingFromTitleTv, workingToTimeTv, workingToTitleTv);
    }
    // getResourceName yields the package:type/entry form of the id captured before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
