/*
 * Gives the sign-in screen typed access to seven views: the language button, the email and
 * password input layouts with their edit fields, the forgot-password text and the sign-in button.
 * bind finds each under the inflated root in that order and throws naming the first that is
 * missing, so once built no field is null. Both inflate overloads end in bind.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavolin.shared.ui.custom.AyadiButton;
import com.quavolin.ayadidoctor.R;

/**
 * Binds activity_sign_in: the language button, the email and password fields, the forgotten-
 * password link and the sign-in button.
 */
public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton languageBtn;

  /**
   * The input layout wrapping a field and the edit field itself are bound as two separate views,
   * each with its own id.
   */
  @NonNull
  public final TextInputLayout emailTIL;

  @NonNull
  public final TextInputEditText emailET;

  @NonNull
  public final TextInputLayout passwordTIL;

  @NonNull
  public final TextInputEditText passwordET;

  @NonNull
  public final TextView forgotPasswordTV;

  @NonNull
  public final AyadiButton signInBtn;

  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton languageBtn, @NonNull TextInputLayout emailTIL,
      @NonNull TextInputEditText emailET, @NonNull TextInputLayout passwordTIL,
      @NonNull TextInputEditText passwordET, @NonNull TextView forgotPasswordTV,
      @NonNull AyadiButton signInBtn) {
    this.rootView = rootView;
    this.languageBtn = languageBtn;
    this.emailTIL = emailTIL;
    this.emailET = emailET;
    this.passwordTIL = passwordTIL;
    this.passwordET = passwordET;
    this.forgotPasswordTV = forgotPasswordTV;
    this.signInBtn = signInBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind sees the layout root; the manual addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup so a break leaves it on the missing view: if emailTIL is
    // found but emailET is not, the error names emailET and the four later lookups are skipped.
    missingId: {
      id = R.id.language_btn;
      MaterialButton languageBtn = ViewBindings.findChildViewById(rootView, id);
      if (languageBtn == null) {
        break missingId;
      }

      id = R.id.emailTIL;
      TextInputLayout emailTIL = ViewBindings.findChildViewById(rootView, id);
      if (emailTIL == null) {
        break missingId;
      }

      id = R.id.emailET;
      TextInputEditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.passwordTIL;
      TextInputLayout passwordTIL = ViewBindings.findChildViewById(rootView, id);
      if (passwordTIL == null) {
        break missingId;
      }

      id = R.id.passwordET;
      TextInputEditText passwordET = ViewBindings.findChildViewById(rootView, id);
      if (passwordET == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTV;
      TextView forgotPasswordTV = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTV == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      AyadiButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivitySignInBinding((ConstraintLayout) rootView, languageBtn, emailTIL, emailET, passwordTIL, passwordET, forgotPasswordTV, signInBtn);
    }
    // Runs only after a break; getResourceName turns the leftover id into its text name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
