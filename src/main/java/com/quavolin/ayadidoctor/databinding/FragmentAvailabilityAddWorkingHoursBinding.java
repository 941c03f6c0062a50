/*
 * Gives typed access to the eleven views of the fragment_availability_add_working_hours layout,
 * including two guidelines and a divider. The two inflate overloads funnel into bind, which looks
 * the views up by id one at a time and builds the binding only when all eleven exist; the first
 * absent id ends the search with a NullPointerException naming it. Because the constructor is
 * private and the fields are final, a binding's references never change and are never null.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.AyadiButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

public final class FragmentAvailabilityAddWorkingHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AyadiButton addBtn;

  /**
   * Typed as plain View, so bind stores whatever view has the divider id without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialAutoCompleteTextView fromEt;

  @NonNull
  public final TextInputLayout fromInputLayout;

  @NonNull
  public final TextView fromTitleTv;

  /**
   * Guideline is an invisible ConstraintLayout helper; it is bound here like any other child that
   * has an id.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final MaterialAutoCompleteTextView toEt;

  @NonNull
  public final TextInputLayout toInputLayout;

  @NonNull
  public final TextView toTitleTv;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAvailabilityAddWorkingHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull AyadiButton addBtn, @NonNull View divider,
      @NonNull MaterialAutoCompleteTextView fromEt, @NonNull TextInputLayout fromInputLayout,
      @NonNull TextView fromTitleTv, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull MaterialAutoCompleteTextView toEt,
      @NonNull TextInputLayout toInputLayout, @NonNull TextView toTitleTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.divider = divider;
    this.fromEt = fromEt;
    this.fromInputLayout = fromInputLayout;
    this.fromTitleTv = fromTitleTv;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.toEt = toEt;
    this.toInputLayout = toInputLayout;
    this.toTitleTv = toTitleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailabilityAddWorkingHoursBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityAddWorkingHoursBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted; the inflater still uses parent to
    // create layout params for the root, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_availability_add_working_hours, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailabilityAddWorkingHoursBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out, id
    // names exactly that view; e.g. with everything up to from_title_tv present but guideline_left
    // missing, the error cites guideline_left and the five later ids are not searched.
    missingId: {
      id = R.id.add_btn;
      AyadiButton addBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.from_et;
      // The cast throws ClassCastException if the view under from_et is not a
      // MaterialAutoCompleteTextView; the null check only covers a missing id.
      MaterialAutoCompleteTextView fromEt = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (fromEt == null) {
        break missingId;
      }

      id = R.id.from_input_layout;
      TextInputLayout fromInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fromInputLayout == null) {
        break missingId;
      }

      id = R.id.from_title_tv;
      TextView fromTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromTitleTv == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.to_et;
      MaterialAutoCompleteTextView toEt = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (toEt == null) {
        break missingId;
      }

      id = R.id.to_input_layout;
      TextInputLayout toInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (toInputLayout == null) {
        break missingId;
      }

      id = R.id.to_title_tv;
      TextView toTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toTitleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; any other root can pass every lookup and then
      // fail here with a ClassCastException.
      return new FragmentAvailabilityAddWorkingHoursBinding((ConstraintLayout) rootView, addBtn,
          divider, fromEt, fromInputLayout, fromTitleTv, guidelineLeft, guidelineRight, toEt,
          toInputLayout, toTitleTv, toolbar);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
