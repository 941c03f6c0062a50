/*
 * Gives typed access to the four views of the fragment_availability_day layout, whose root is a
 * FrameLayout; bound beneath it are a LinearLayout, an ImageView, a TextView and a RecyclerView.
 * inflate feeds bind, which resolves all four ids before constructing the binding and throws on
 * the first one missing.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentAvailabilityDayBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout; bind casts the given root to it, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final RecyclerView recyclerDay;

  private FragmentAvailabilityDayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyState, @NonNull ImageView iconIv, @NonNull TextView messageTv,
      @NonNull RecyclerView recyclerDay) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.iconIv = iconIv;
    this.messageTv = messageTv;
    this.recyclerDay = recyclerDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailabilityDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params; addView below attaches it when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_availability_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailabilityDayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view: if
    // empty_state and iconIv exist but messageTv does not, the error cites messageTv and
    // recycler_day is never searched.
    missingId: {
      id = R.id.empty_state;
      LinearLayout emptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.recycler_day;
      RecyclerView recyclerDay = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerDay == null) {
        break missingId;
      }

      return new FragmentAvailabilityDayBinding((FrameLayout) rootView, emptyState, iconIv,
          messageTv, recyclerDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
