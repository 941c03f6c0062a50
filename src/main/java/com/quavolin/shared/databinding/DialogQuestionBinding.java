/*
 * View binding for the question dialog, a ConstraintLayout root with three images, a message text,
 * and negative and positive buttons. bind needs all six children and fails by naming the first one
 * missing in lookup order. Only the root is kept as a field.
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
import com.quavolin.shared.ui.custom.AyadiButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind requires all six children, but none is stored, so access goes through getRoot.
   */
  public DialogQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView artIv,
      @NonNull ImageView logoIv, @NonNull ImageView logoTextIv, @NonNull TextView messageTv,
      @NonNull AyadiButton negativeBtn, @NonNull AyadiButton positiveBtn) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true. Inflating detached keeps root as the
    // dialog layout instead of the parent.
    View root = inflater.inflate(R.layout.dialog_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which ID the error reports when more than one child is missing:
      // art image, logo, logo text, message, negative button, then positive button.
      id = R.id.art_iv;
      ImageView artIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (artIv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.logo_text_iv;
      ImageView logoTextIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoTextIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      AyadiButton negativeBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      // A missing positive button is reported only when every earlier child was found.
      AyadiButton positiveBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      return new DialogQuestionBinding((ConstraintLayout) rootView, artIv, logoIv, logoTextIv,
          messageTv, negativeBtn, positiveBtn);
    }
    // getResourceName throws Resources.NotFoundException if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
