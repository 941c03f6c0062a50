/*
 * Gives typed access to the views of the set-new-password screen: a ConstraintLayout root holding
 * two password input pairs, a confirm button, a logo, a title and a scroll view. Both inflate
 * overloads funnel into bind, which looks up each required child once, in field order, and either
 * builds the binding or throws naming the first absent id. All fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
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


public final class FragmentSetNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AyadiButton confirmBtn;

  @NonNull
  public final TextInputEditText confirmPasswordET;

  @NonNull
  public final TextInputLayout confirmPasswordTIL;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextInputEditText passwordET;

  @NonNull
  public final TextInputLayout passwordTIL;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so instances come only from bind, after every child has been found.
   */
  private FragmentSetNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AyadiButton confirmBtn, @NonNull TextInputEditText confirmPasswordET,
      @NonNull TextInputLayout confirmPasswordTIL, @NonNull ImageView logoIv,
      @NonNull TextInputEditText passwordET, @NonNull TextInputLayout passwordTIL,
      @NonNull ScrollView scrollView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.confirmPasswordET = confirmPasswordET;
    this.confirmPasswordTIL = confirmPasswordTIL;
    this.logoIv = logoIv;
    this.passwordET = passwordET;
    this.passwordTIL = passwordTIL;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout's own root; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_set_new_password, parent, false);
    if (attachToParent) {
      // Attaching is done by hand: calling with attachToParent true and a null parent throws
      // NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNewPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before the lookup, so a null result breaks out with id already naming that
    // view; with passwordET and titleTv both absent, the message names passwordET, the earlier
    // check.
    missingId: {
      id = R.id.confirmBtn;
      AyadiButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirmPasswordET;
      TextInputEditText confirmPasswordET = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordET == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTIL;
      TextInputLayout confirmPasswordTIL = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTIL == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.passwordET;
      TextInputEditText passwordET = ViewBindings.findChildViewById(rootView, id);
      if (passwordET == null) {
        break missingId;
      }

      id = R.id.passwordTIL;
      TextInputLayout passwordTIL = ViewBindings.findChildViewById(rootView, id);
      if (passwordTIL == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentSetNewPasswordBinding((ConstraintLayout) rootView, confirmBtn,
          confirmPasswordET, confirmPasswordTIL, logoIv, passwordET, passwordTIL, scrollView,
          titleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
