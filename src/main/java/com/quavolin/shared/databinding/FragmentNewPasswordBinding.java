/*
 * Gives the new-password screen typed access to its views. Either `inflate` overload loads the
 * layout and passes the root to `bind`. `bind` finds each required child by id, casts it to its
 * expected class, and builds the holder. If any child is missing, it throws and names that id, so
 * a binding that is returned always has every field filled. The fields are final and set once in
 * the constructor, so later code reads them without null checks.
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
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.AyadiButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;


public final class FragmentNewPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AyadiButton changePasswordBtn;

  @NonNull
  public final TextInputEditText confirmPasswordEt;

  @NonNull
  public final TextInputLayout confirmPasswordTil;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordTil;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references as given, with no lookup or type check, so code that calls this directly
   * instead of `bind` must supply views of the right kind itself.
   */
  public FragmentNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AyadiButton changePasswordBtn, @NonNull TextInputEditText confirmPasswordEt,
      @NonNull TextInputLayout confirmPasswordTil, @NonNull TextView messageTv,
      @NonNull TextInputEditText passwordEt, @NonNull TextInputLayout passwordTil,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changePasswordBtn = changePasswordBtn;
    this.confirmPasswordEt = confirmPasswordEt;
    this.confirmPasswordTil = confirmPasswordTil;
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
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` as the inflater root with attachToRoot false lets the root take layout
    // params from `parent` without being added to it yet. The `addView` below attaches it only
    // when the caller asks.
    View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into `id` before searching. A break therefore leaves `id` holding
    // the first missing view. Checks run in the listed order, and nothing after a failed check is
    // searched.
    missingId: {
      id = R.id.change_password_btn;
      AyadiButton changePasswordBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBtn == null) {
        break missingId;
      }

      id = R.id.confirm_password_et;
      TextInputEditText confirmPasswordEt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.confirm_password_til;
      TextInputLayout confirmPasswordTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTil == null) {
        break missingId;
      }

      // `message_tv` must exist for `bind` to succeed, just like the views kept as fields.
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

      // This id is read from another package's R class, so the layout's toolbar must carry that
      // same id value for the lookup to find it.
      id = io.intercom.android.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new FragmentNewPasswordBinding((ConstraintLayout) rootView, changePasswordBtn,
          confirmPasswordEt, confirmPasswordTil, messageTv, passwordEt, passwordTil, toolbar);
    }
    // For example, if `password_til` is absent, `id` still holds `R.id.password_til`. The message
    // then reads "Missing required view with ID: " followed by that id's full package:type/name
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
