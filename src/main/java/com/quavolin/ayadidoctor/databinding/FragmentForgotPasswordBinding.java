/*
 * Turns the fragment_forgot_password layout into an object with typed fields for an email input,
 * its input layout, a logo, a message text, a reset button and two more text views. inflate
 * creates the tree, adds it to a parent only on request, then calls bind. bind resolves all seven
 * ids in a fixed order and throws on the first missing one.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.AyadiButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id, emailET, in a separate search from emailTIL; bind does not derive one
   * view from the other.
   */
  @NonNull
  public final TextInputEditText emailET;

  @NonNull
  public final TextInputLayout emailTIL;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView messageTv;

  /**
   * The cast in bind requires the view with id resetPassBtn to be an AyadiButton or a subclass.
   */
  @NonNull
  public final AyadiButton resetPassBtn;

  @NonNull
  public final TextView signInTv;

  @NonNull
  public final TextView titleTv;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailET, @NonNull TextInputLayout emailTIL,
      @NonNull ImageView logoIv, @NonNull TextView messageTv, @NonNull AyadiButton resetPassBtn,
      @NonNull TextView signInTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.emailET = emailET;
    this.emailTIL = emailTIL;
    this.logoIv = logoIv;
    this.messageTv = messageTv;
    this.resetPassBtn = resetPassBtn;
    this.signInTv = signInTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches. parent only shapes layout
    // params, and the addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The steps run emailET, emailTIL, logoIv, messageTv, resetPassBtn, signInTv, titleTv. id is
    // overwritten before each search, so after a break it names the failed view.
    missingId: {
      id = R.id.emailET;
      TextInputEditText emailET = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.emailET);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.emailTIL;
      TextInputLayout emailTIL = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.emailTIL);
      if (emailTIL == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoIv);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.messageTv);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.resetPassBtn;
      AyadiButton resetPassBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, R.id.resetPassBtn);
      if (resetPassBtn == null) {
        break missingId;
      }

      id = R.id.signInTv;
      TextView signInTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.signInTv);
      if (signInTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast throws ClassCastException
      // unless the top element is a ConstraintLayout.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, emailET, emailTIL,
          logoIv, messageTv, resetPassBtn, signInTv, titleTv);
    }
    // Example: if the first four views are found but resetPassBtn is not, the message ends with
    // resetPassBtn's resource name, and signInTv and titleTv are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
