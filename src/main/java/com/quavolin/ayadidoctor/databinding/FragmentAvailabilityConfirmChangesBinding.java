/*
 * Gives typed access to the six views of the fragment_availability_confirm_changes layout: three
 * AyadiButton instances, an ImageView, a TextView and a Toolbar. inflate creates the tree from the
 * layout resource and hands the root to bind, which resolves each id in field order and only then
 * calls the private constructor, so a returned binding never holds a null view.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.AyadiButton;
import androidx.viewbinding.ViewBindings;

public final class FragmentAvailabilityConfirmChangesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AyadiButton leaveNoSaveBtn;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final AyadiButton saveAndEnableSlotsBtn;

  @NonNull
  public final AyadiButton saveAndOpenCalendarBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind, after all six checks, is the only path that creates an instance.
   */
  private FragmentAvailabilityConfirmChangesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AyadiButton leaveNoSaveBtn, @NonNull ImageView logoIv, @NonNull TextView messageTv,
      @NonNull AyadiButton saveAndEnableSlotsBtn, @NonNull AyadiButton saveAndOpenCalendarBtn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.leaveNoSaveBtn = leaveNoSaveBtn;
    this.logoIv = logoIv;
    this.messageTv = messageTv;
    this.saveAndEnableSlotsBtn = saveAndEnableSlotsBtn;
    this.saveAndOpenCalendarBtn = saveAndOpenCalendarBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailabilityConfirmChangesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent and false, yielding an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityConfirmChangesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's root rather than parent;
    // attaching, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_availability_confirm_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailabilityConfirmChangesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null: if logo_iv is absent, only
    // leave_no_save_btn has been resolved, id still equals R.id.logo_iv, and the exception names
    // that resource.
    missingId: {
      id = R.id.leave_no_save_btn;
      AyadiButton leaveNoSaveBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (leaveNoSaveBtn == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.save_and_enable_slots_btn;
      // Besides the null check, the cast fails with ClassCastException if the id belongs to a view
      // that is not an AyadiButton.
      AyadiButton saveAndEnableSlotsBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (saveAndEnableSlotsBtn == null) {
        break missingId;
      }

      id = R.id.save_and_open_calendar_btn;
      AyadiButton saveAndOpenCalendarBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (saveAndOpenCalendarBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAvailabilityConfirmChangesBinding((ConstraintLayout) rootView,
          leaveNoSaveBtn, logoIv, messageTv, saveAndEnableSlotsBtn, saveAndOpenCalendarBtn,
          toolbar);
    }
    // Runs only after a break; a bind call that finds all six ids never reaches it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
