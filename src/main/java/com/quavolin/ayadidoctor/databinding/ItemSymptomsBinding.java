/*
 * Binds the item_symptoms layout: a LinearLayout root holding a count text view, a RecyclerView
 * and a title text view. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds the three children by id in the order count_tv, recycler, title_tv. It returns the binding
 * only if all are found, and otherwise throws naming the first missing id.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import androidx.viewbinding.ViewBindings;


public final class ItemSymptomsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleTv;

  private ItemSymptomsBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
      @NonNull RecyclerView recycler, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.recycler = recycler;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the layout params match it, but attachment is deferred to the addView
    // below. That call runs only for attachToParent true and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymptomsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id in place for the
    // message. For example, a layout missing recycler reports recycler, even if title_tv is also
    // absent.
    missingId: {
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The RecyclerView is returned as found and has no adapter or layout manager set here;
      // whoever holds the binding configures it.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown.
      return new ItemSymptomsBinding((LinearLayout) rootView, countTv, recycler, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
