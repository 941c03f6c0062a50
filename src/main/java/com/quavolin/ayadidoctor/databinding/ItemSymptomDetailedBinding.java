/*
 * Binds the item_symptom_detailed layout: a FrameLayout root wrapping one CheckedTextView exposed
 * as titleTv. The inflate overloads build the tree and call bind. bind finds that single child by
 * id, or throws with its resource name.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import androidx.viewbinding.ViewBindings;


public final class ItemSymptomDetailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckedTextView titleTv;

  private ItemSymptomDetailedBinding(@NonNull FrameLayout rootView,
      @NonNull CheckedTextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymptomDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymptomDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so the inflater only borrows the parent's layout
    // params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_symptom_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymptomDetailedBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required here. If it is missing, the break carries id equal to
    // R.id.title_tv down to the error message.
    missingId: {
      id = R.id.title_tv;
      CheckedTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The FrameLayout cast matches the field's type. A root of any other class throws
      // ClassCastException.
      return new ItemSymptomDetailedBinding((FrameLayout) rootView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
