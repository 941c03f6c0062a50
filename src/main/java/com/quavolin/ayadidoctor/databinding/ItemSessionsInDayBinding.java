/*
 * Wraps the item_sessions_in_day layout, whose root is a LinearLayout holding a date TextView and
 * the slots RecyclerView. Both inflate overloads end in bind, which looks the two child views up
 * by id and hands them to the private constructor, so a binding exists only when every required
 * view was found.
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

/**
 * Stands in for the view binding class generated from item_sessions_in_day.xml (no Android build here).
 */
public final class ItemSessionsInDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView recyclerSlots;

  private ItemSessionsInDayBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull RecyclerView recyclerSlots) {
    this.rootView = rootView;
    this.date = date;
    this.recyclerSlots = recyclerSlots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionsInDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionsInDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and the view is attached by hand below, so
    // when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_sessions_in_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionsInDayBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break names the first missing view in the
    // exception message; the root must be a LinearLayout or the cast throws ClassCastException.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.recycler_slots;
      RecyclerView recyclerSlots = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSlots == null) {
        break missingId;
      }

      return new ItemSessionsInDayBinding((LinearLayout) rootView, date, recyclerSlots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
