/*
 * Gives typed access to the session-type preview layout. inflate loads it and passes the root to
 * bind. bind finds six children by id: the logo image, the exit text, the format description and
 * message texts, the sessions-type container and an AppCompat toolbar. It returns a binding only
 * when all six are present; otherwise it throws a NullPointerException naming the first missing
 * id, so callers never see null fields. The root ConstraintLayout is kept private and returned by
 * getRoot.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavolin.ayadidoctor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPreviewSelectTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ayadiLogo;

  @NonNull
  public final TextView exitTv;

  @NonNull
  public final AppCompatTextView formatDescriptionTv;

  @NonNull
  public final AppCompatTextView messageTv;

  @NonNull
  public final LinearLayout sessionsTypeContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private constructor; each field is assigned once here and never changes.
   */
  private FragmentPreviewSelectTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ayadiLogo, @NonNull TextView exitTv,
      @NonNull AppCompatTextView formatDescriptionTv, @NonNull AppCompatTextView messageTv,
      @NonNull LinearLayout sessionsTypeContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ayadiLogo = ayadiLogo;
    this.exitTv = exitTv;
    this.formatDescriptionTv = formatDescriptionTv;
    this.messageTv = messageTv;
    this.sessionsTypeContainer = sessionsTypeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself. addView on parent follows only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_preview_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewSelectTypeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.ayadi_logo;
      AppCompatImageView ayadiLogo = ViewBindings.findChildViewById(rootView, id);
      if (ayadiLogo == null) {
        break missingId;
      }

      id = R.id.exit_tv;
      TextView exitTv = ViewBindings.findChildViewById(rootView, id);
      if (exitTv == null) {
        break missingId;
      }

      id = R.id.format_description_tv;
      AppCompatTextView formatDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (formatDescriptionTv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      AppCompatTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.sessions_type_container;
      LinearLayout sessionsTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionsTypeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field type is the AppCompat Toolbar. A view with this id whose class is not a Toolbar
      // would throw ClassCastException at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPreviewSelectTypeBinding((ConstraintLayout) rootView, ayadiLogo, exitTv,
          formatDescriptionTv, messageTv, sessionsTypeContainer, toolbar);
    }
    // Resolves the failing numeric id to its "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
