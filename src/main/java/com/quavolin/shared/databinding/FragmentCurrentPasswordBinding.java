/*
 * Binds the current-password screen: a continue button, a password field with its surrounding
 * text-input layout, and a toolbar. The inflate overloads create the layout and hand its root to
 * bind, which checks five children in order. If one is missing, bind throws a NullPointerException
 * naming it. Fields are final and set once, so a binding belongs to the one tree it was built
 * from.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.AyadiButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCurrentPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AyadiButton continueButton;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordTil;

  @NonNull
  public final Toolbar toolbar;

  /**
   * messageTv must exist for bind to succeed, but it is passed here and kept in no field.
   */
  public FragmentCurrentPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AyadiButton continueButton, @NonNull TextView messageTv,
      @NonNull TextInputEditText passwordEt, @NonNull TextInputLayout passwordTil,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.passwordEt = passwordEt;
    this.passwordTil = passwordTil;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root joins it in the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_current_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentPasswordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // Because the lookups run in this order, a layout missing both continue_btn and password_et
      // reports continue_btn.
      id = R.id.continue_btn;
      AyadiButton continueButton = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.password_et;
      TextInputEditText passwordEt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_til;
      TextInputLayout passwordTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordTil == null) {
        break missingId;
      }

      // The toolbar id comes from a library's R class, not the app's own R.
      id = io.intercom.android.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout, or a child of another type than cast here, throws
      // ClassCastException.
      return new FragmentCurrentPasswordBinding((ConstraintLayout) rootView, continueButton,
          messageTv, passwordEt, passwordTil, toolbar);
    }
    // getResourceName gives the full package:type/entry name, so the error points at one exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
