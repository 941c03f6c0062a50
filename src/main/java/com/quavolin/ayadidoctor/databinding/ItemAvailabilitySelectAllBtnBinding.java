/*
 * Binds a layout whose root is itself a single CheckedTextView, used as a select-all button, so no
 * child lookup is needed.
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

public final class ItemAvailabilitySelectAllBtnBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView button;

  private ItemAvailabilitySelectAllBtnBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailabilitySelectAllBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailabilitySelectAllBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_availability_select_all_btn, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailabilitySelectAllBtnBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so this check fails early with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button, so button and rootView end up as the same object; a root of another
    // type throws ClassCastException here.
    CheckedTextView button = (CheckedTextView) rootView;

    return new ItemAvailabilitySelectAllBtnBinding((CheckedTextView) rootView, button);
  }
}
