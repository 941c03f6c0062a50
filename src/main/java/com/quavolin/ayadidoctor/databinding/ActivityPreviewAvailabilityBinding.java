/*
 * Holds the availability preview layout's FrameLayout root and nothing else, since no child views
 * are bound.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quavolin.ayadidoctor.R;

/**
 * Stands in for the view binding class generated from activity_preview_availability.xml (no Android build here).
 */
public final class ActivityPreviewAvailabilityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityPreviewAvailabilityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is joined on the next lines, which need a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preview_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewAvailabilityBinding bind(@NonNull View rootView) {
    // Does no lookups and no null check; a root of another type fails the cast with
    // ClassCastException.
    return new ActivityPreviewAvailabilityBinding((FrameLayout) rootView);
  }
}
