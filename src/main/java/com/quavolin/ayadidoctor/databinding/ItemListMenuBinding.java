/*
 * Binds a menu list item whose root is a single TextView; title and the root refer to the same
 * view, so no child search is done.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;

public final class ItemListMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ItemListMenuBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_menu, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMenuBinding bind(@NonNull View rootView) {
    // Run-time null guard, since the annotation alone does not reject null; the exception names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Direct cast of the root; a root that is not a TextView throws ClassCastException.
    TextView title = (TextView) rootView;

    return new ItemListMenuBinding((TextView) rootView, title);
  }
}
