/*
 * Holds the working-day item layout, a LinearLayout with a title TextView and a sub-text TextView,
 * so callers can fill both through named fields. inflate creates the tree, optionally attaches it
 * to parent by hand, and passes it to bind, which must find both children before the constructor
 * runs.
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


public final class ItemWorkingDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subTextTv;

  @NonNull
  public final TextView titleTv;

  private ItemWorkingDayBinding(@NonNull LinearLayout rootView, @NonNull TextView subTextTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.subTextTv = subTextTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkingDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkingDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_working_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkingDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The sub-text is looked up first, so when both TextViews are missing the error names
      // sub_text_tv; when only the title is missing, id has moved on to R.id.title_tv.
      id = R.id.sub_text_tv;
      TextView subTextTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTextTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type fails here with
      // ClassCastException, not with the missing-view message.
      return new ItemWorkingDayBinding((LinearLayout) rootView, subTextTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
