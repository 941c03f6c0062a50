/*
 * Wraps the item_slot_header layout, whose root is a single AppCompatTextView, so one view serves
 * as both the root and headerTv. Both inflate overloads end in bind, which only checks for null
 * and casts.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;

public final class ItemSlotHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView headerTv;

  private ItemSlotHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView headerTv) {
    this.rootView = rootView;
    this.headerTv = headerTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without adding
    // the view; the add below happens only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_slot_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlotHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root is the header itself; a root of another type fails
    // this cast with ClassCastException.
    AppCompatTextView headerTv = (AppCompatTextView) rootView;

    return new ItemSlotHeaderBinding((AppCompatTextView) rootView, headerTv);
  }
}
