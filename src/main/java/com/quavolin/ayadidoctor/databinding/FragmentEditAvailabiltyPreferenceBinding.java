/*
 * Turns the fragment_edit_availabilty_preference layout into an object with typed fields for an
 * AyadiButton, a RecyclerView and a Toolbar under a ConstraintLayout root. inflate creates the
 * tree and hands its root to bind. bind looks up apply_btn, recycler and toolbar in that order and
 * builds the instance only when all three exist.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.AyadiButton;
import androidx.viewbinding.ViewBindings;

public final class FragmentEditAvailabiltyPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cast in bind needs the view with id apply_btn to be an AyadiButton or a subclass.
   */
  @NonNull
  public final AyadiButton applyBtn;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEditAvailabiltyPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AyadiButton applyBtn, @NonNull RecyclerView recycler, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAvailabiltyPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAvailabiltyPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so parent only supplies layout params. The
    // addView below attaches the root and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_availabilty_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAvailabiltyPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.apply_btn;
      AyadiButton applyBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, R.id.apply_btn);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentEditAvailabiltyPreferenceBinding((ConstraintLayout) rootView, applyBtn,
          recycler, toolbar);
    }
    // Example: if apply_btn is missing, id still holds R.id.apply_btn, so the message names
    // apply_btn and the other two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
