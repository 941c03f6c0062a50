/*
 * Wraps the therapist-profile preview layout in typed fields. bind finds five children under a
 * ConstraintLayout root: a book button, an insets guideline, a scroll view, a TherapistProfileView
 * and a toolbar. inflate loads the layout first and then goes through bind. Construction succeeds
 * only when all five children exist; otherwise the first absent id is reported in a
 * NullPointerException.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.TherapistProfileView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPreviewTherapistProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bookBtn;

  @NonNull
  public final Guideline insetsGuideline;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TherapistProfileView therapistProfile;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, with views that were already checked for null.
   */
  private FragmentPreviewTherapistProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bookBtn, @NonNull Guideline insetsGuideline,
      @NonNull ScrollView scrollView, @NonNull TherapistProfileView therapistProfile,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookBtn = bookBtn;
    this.insetsGuideline = insetsGuideline;
    this.scrollView = scrollView;
    this.therapistProfile = therapistProfile;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewTherapistProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewTherapistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because false is passed. When attachToParent is true, the root is
    // added to parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_preview_therapist_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewTherapistProfileBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block turns every failed lookup into a jump to the shared error path, carrying
    // the current id.
    missingId: {
      id = R.id.book_btn;
      MaterialButton bookBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookBtn == null) {
        break missingId;
      }

      id = R.id.insets_guideline;
      // A Guideline is a View subclass, so it is found by id like any other child.
      Guideline insetsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (insetsGuideline == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.therapist_profile;
      TherapistProfileView therapistProfile = ViewBindings.findChildViewById(rootView, id);
      if (therapistProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPreviewTherapistProfileBinding((ConstraintLayout) rootView, bookBtn,
          insetsGuideline, scrollView, therapistProfile, toolbar);
    }
    // Converts the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
