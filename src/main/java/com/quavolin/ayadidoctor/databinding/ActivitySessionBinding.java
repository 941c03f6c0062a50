/*
 * Exposes only the session layout's FrameLayout root; no child views are looked up, so anything
 * inside it is reached through getRoot.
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
 * Stands in for the view binding class generated from activity_session.xml: one FrameLayout
 * (R.id.container) that the session screens go into.
 */
public final class ActivitySessionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySessionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; when attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionBinding bind(@NonNull View rootView) {
    // The cast is the only check: a root that is not a FrameLayout throws ClassCastException, and
    // a null root passes through.
    return new ActivitySessionBinding((FrameLayout) rootView);
  }
}
