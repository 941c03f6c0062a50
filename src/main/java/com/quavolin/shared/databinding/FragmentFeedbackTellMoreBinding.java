/*
 * Binds the screen where the user writes free-text feedback: back and close buttons, a description
 * label, a message input and a submit button. The inflate overloads create the layout and call
 * bind. bind looks up eight children in order, and the binding is built only if all are found.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavolin.ayadidoctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFeedbackTellMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextInputEditText messageEt;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * messageTil, messageTv and titleTv are required by bind and passed here, but no field stores
   * them.
   */
  public FragmentFeedbackTellMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView closeButton,
      @NonNull TextView descriptionTv, @NonNull TextInputEditText messageEt,
      @NonNull TextInputLayout messageTil, @NonNull TextView messageTv,
      @NonNull MaterialButton submitButton, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.descriptionTv = descriptionTv;
    this.messageEt = messageEt;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackTellMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackTellMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here; the next step adds it to parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_feedback_tell_more, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackTellMoreBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // message_et is looked up directly under rootView rather than through message_til, so it
      // only has to exist somewhere below the root.
      id = R.id.message_et;
      TextInputEditText messageEt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (messageEt == null) {
        break missingId;
      }

      // bind requires the text-input layout even though callers can only reach the edit text
      // through a field.
      id = R.id.message_til;
      TextInputLayout messageTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageTil == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The casts assume a ConstraintLayout root and the declared child types; a mismatch throws
      // ClassCastException instead of the missing-view error.
      return new FragmentFeedbackTellMoreBinding((ConstraintLayout) rootView, backButton,
          closeButton, descriptionTv, messageEt, messageTil, messageTv, submitButton, titleTv);
    }
    // For example, if submit_btn is absent, seven lookups pass, id holds R.id.submit_btn, and the
    // message ends with package:id/submit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
