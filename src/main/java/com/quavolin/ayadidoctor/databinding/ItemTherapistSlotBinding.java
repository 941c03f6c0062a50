/*
 * Binds the item_therapist_slot layout: a FrameLayout root wrapping one MaterialButton exposed as
 * slot. The inflate overloads build the views and call bind. bind finds the button by id and
 * either returns the binding or throws with the id's resource name.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;


public final class ItemTherapistSlotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton slot;

  private ItemTherapistSlotBinding(@NonNull FrameLayout rootView,
                                   @NonNull MaterialButton slot) {
    this.rootView = rootView;
    this.slot = slot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTherapistSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTherapistSlotBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows the parent's layout params without attaching. The view is added afterwards
    // only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_therapist_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTherapistSlotBinding bind(@NonNull View rootView) {
    int id;
    // A single required view. If it is not found, the break leaves id as R.id.slot for the error
    // message below.
    missingId: {
      id = R.id.slot;
      MaterialButton slot = ViewBindings.findChildViewById(rootView, id);
      if (slot == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout root is of another type.
      return new ItemTherapistSlotBinding((FrameLayout) rootView, slot);
    }
    // Translates the numeric id into its resource name, so the thrown message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
