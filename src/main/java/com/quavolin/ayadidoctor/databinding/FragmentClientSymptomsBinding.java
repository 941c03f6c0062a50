/*
 * Turns the fragment_client_symptoms layout into an object with typed fields for a MaterialButton,
 * an ImageView, a RecyclerView, a title TextView and a FrameLayout, all under a ConstraintLayout
 * root. inflate builds the tree, attaches it only on request, and passes the root to bind. bind
 * checks each id in a fixed order and throws on the first one missing.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;

public final class FragmentClientSymptomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeBottomBtn;

  @NonNull
  public final ImageView closeTopButton;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Bound to the id title_tv; the lookup in bind uses that id, not the field name.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout topContainer;

  private FragmentClientSymptomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeBottomBtn, @NonNull ImageView closeTopButton,
      @NonNull RecyclerView recycler, @NonNull TextView titleTv,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.closeBottomBtn = closeBottomBtn;
    this.closeTopButton = closeTopButton;
    this.recycler = recycler;
    this.titleTv = titleTv;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so no container
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because the third argument is false. When attachToParent
    // is true, the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_client_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientSymptomsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_bottom_btn;
      // The cast to MaterialButton throws ClassCastException if the view with this id is a
      // different widget class.
      MaterialButton closeBottomBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.close_bottom_btn);
      if (closeBottomBtn == null) {
        break missingId;
      }

      id = R.id.close_top_button;
      ImageView closeTopButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_top_button);
      if (closeTopButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.top_container);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast throws ClassCastException
      // unless the layout's top element is a ConstraintLayout.
      return new FragmentClientSymptomsBinding((ConstraintLayout) rootView, closeBottomBtn,
          closeTopButton, recycler, titleTv, topContainer);
    }
    // Example: with close_bottom_btn and close_top_button present but recycler missing, the
    // message names recycler, and title_tv and top_container are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
