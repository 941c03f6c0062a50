/*
 * Holds just the FrameLayout root of the container layout; bind neither searches for children nor
 * checks for null.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;

import com.quavolin.ayadidoctor.R;

/**
 * Binds activity_with_container: one FrameLayout (R.id.container) that the activity's fragments go
 * into.
 */
public final class ActivityWithContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityWithContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done after and requires a parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_with_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithContainerBinding bind(@NonNull View rootView) {
    // A root of another type fails this cast with ClassCastException; a null root passes and gives
    // a binding with a null root.
    return new ActivityWithContainerBinding((FrameLayout) rootView);
  }
}
