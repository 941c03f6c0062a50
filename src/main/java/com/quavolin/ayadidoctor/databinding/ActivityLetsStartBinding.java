/*
 * Gives the lets-start layout typed access to its logo image, continue button and link text. bind
 * finds the three views under the inflated root and throws if any is missing, so a constructed
 * binding holds no null fields.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.quavolin.shared.ui.custom.AyadiButton;
import com.quavolin.ayadidoctor.R;

/**
 * Binds activity_lets_start: the logo, the continue button and the link to the client app's
 * store page.
 */
public final class ActivityLetsStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final AyadiButton continueBtn;

  @NonNull
  public final TextView goToPlayStoreTV;

  private ActivityLetsStartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoIv,
      @NonNull AyadiButton continueBtn, @NonNull TextView goToPlayStoreTV) {
    this.rootView = rootView;
    this.logoIv = logoIv;
    this.continueBtn = continueBtn;
    this.goToPlayStoreTV = goToPlayStoreTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetsStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetsStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root; attaching happens by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lets_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetsStartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of the labeled block on null, so the code after the
    // block knows which view was absent; if logo_iv is found but continue_btn is not, id stays
    // R.id.continue_btn.
    missingId: {
      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      AyadiButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.goToPlayStoreTV;
      TextView goToPlayStoreTV = ViewBindings.findChildViewById(rootView, id);
      if (goToPlayStoreTV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ActivityLetsStartBinding((ConstraintLayout) rootView, logoIv, continueBtn, goToPlayStoreTV);
    }
    // Turns the failing id into its full resource name for the message; this line runs only after
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
