/*
 * Wraps the availability preference layout, whose root is a FrameLayout with no child views picked
 * out, so the binding only exposes that root.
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
 * Stands in for the view binding class generated from activity_availability_preference.xml (no Android build here).
 */
public final class ActivityAvailabilityPreferenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityAvailabilityPreferenceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailabilityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailabilityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; adding to it happens on the next lines, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_availability_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailabilityPreferenceBinding bind(@NonNull View rootView) {
    // No view lookups are done; the only check is the cast, which throws ClassCastException if the
    // root is not a FrameLayout.
    return new ActivityAvailabilityPreferenceBinding((FrameLayout) rootView);
  }
}
