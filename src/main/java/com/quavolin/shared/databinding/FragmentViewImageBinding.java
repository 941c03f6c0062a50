/*
 * Gives a full-screen image viewer typed access to its close button and its zoomable image view.
 * The `inflate` overloads load the layout and pass the root to `bind`. `bind` finds both children
 * by id and either returns a filled, immutable holder or throws with the name of the missing id.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.jsibbold.zoomage.ZoomageView;
import androidx.viewbinding.ViewBindings;


public final class FragmentViewImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final ZoomageView zoomView;

  public FragmentViewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull ZoomageView zoomView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attachToRoot false gives the root `parent`'s layout params. The root
    // is added only when attachToParent is true, and then `parent` must be non-null.
    View root = inflater.inflate(R.layout.fragment_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewImageBinding bind(@NonNull View rootView) {
    int id;
    // `close_btn` is checked first, so if both views are missing the exception names `close_btn`.
    missingId: {
      id = R.id.close_btn;
      AppCompatImageView closeBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.zoom_view;
      ZoomageView zoomView = (ZoomageView) ViewBindings.findChildViewById(rootView, id);
      if (zoomView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, or earlier if either
      // child has a different class than the one cast to.
      return new FragmentViewImageBinding((ConstraintLayout) rootView, closeBtn, zoomView);
    }
    // `getResourceName` turns the int id into its package:type/name form, so the message names the
    // view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
