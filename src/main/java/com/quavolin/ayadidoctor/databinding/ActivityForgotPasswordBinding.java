/*
 * Binds the forgot-password screen's layout by holding its FrameLayout root; both inflate
 * overloads funnel into bind, which checks only for null and for the root's type.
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
 * Binds activity_forgot_password, whose root is the container the forgot-password steps go into.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityForgotPasswordBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and leave a binding whose getRoot returns
    // null; here it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityForgotPasswordBinding((FrameLayout) rootView);
  }
}
