/*
 * Binds a layout made of one CheckedTextView slot that is both the root and the only exposed view.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;

public final class ItemAvailabilitySlotBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView slot;

  private ItemAvailabilitySlotBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView slot) {
    this.rootView = rootView;
    this.slot = slot;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailabilitySlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailabilitySlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the slot itself; parent, if given, only supplies layout params,
    // and is dereferenced below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_availability_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailabilitySlotBinding bind(@NonNull View rootView) {
    // Explicit null check, since the annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search happens: the root is cast directly, so slot and getRoot return the same view, and
    // a root that is not a CheckedTextView throws ClassCastException.
    CheckedTextView slot = (CheckedTextView) rootView;

    return new ItemAvailabilitySlotBinding((CheckedTextView) rootView, slot);
  }
}
