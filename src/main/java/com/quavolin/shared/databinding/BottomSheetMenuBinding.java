/*
 * View binding for the bottom sheet menu layout, whose root is itself a RecyclerView. bind only
 * checks that the root is non-null and casts it, so no child lookup can fail.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.ayadidoctor.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetMenuBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * recycler and rootView are the same view, and only rootView is kept.
   */
  public BottomSheetMenuBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView recycler = (RecyclerView) rootView;
    return new BottomSheetMenuBinding(recycler, recycler);
  }
}
