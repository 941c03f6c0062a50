/*
 * Binds a header row for the availability list: a LinearLayout root with an action text and a
 * title text, each looked up by id in bind.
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


public final class ItemListHeaderAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView titleTv;

  private ItemListHeaderAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHeaderAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHeaderAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the header's own root is returned; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.item_list_header_availability, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHeaderAvailabilityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // actionTv is resolved first, so when both children are missing the reported name is
      // actionTv's.
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemListHeaderAvailabilityBinding((LinearLayout) rootView, actionTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
