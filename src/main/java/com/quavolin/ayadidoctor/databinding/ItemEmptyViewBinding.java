/*
 * Binds an empty-state layout: a LinearLayout root whose one required child is a TextView, found
 * by bind after either inflate overload or on a root the caller supplies.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import androidx.viewbinding.ViewBindings;


public final class ItemEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyStateView;

  private ItemEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyStateView) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached; a parent, when present, only shapes its layout params.
    View root = inflater.inflate(R.layout.item_empty_view, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before the lookup so the message below can name empty_state_view if it is
      // absent.
      id = R.id.empty_state_view;
      TextView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else ClassCastException.
      return new ItemEmptyViewBinding((LinearLayout) rootView, emptyStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
