/*
 * View binding for the update-required screen, whose ConstraintLayout root holds two logo images,
 * a store button, a help button and two text views. bind requires all six children and checks them
 * in a fixed order, so the error names the first one absent.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.AyadiButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityUpdateRequiredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appLogoIv;

  @NonNull
  public final AyadiButton goToStoreBtn;

  @NonNull
  public final FloatingActionButton helpFab;

  @NonNull
  public final AppCompatTextView subTitleTv;

  /**
   * Takes all six children but keeps only four in fields. ayadiLogoIv and titleTv are accepted and
   * then dropped.
   */
  public ActivityUpdateRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appLogoIv, @NonNull AppCompatImageView ayadiLogoIv,
      @NonNull AyadiButton goToStoreBtn, @NonNull FloatingActionButton helpFab,
      @NonNull AppCompatTextView subTitleTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.appLogoIv = appLogoIv;
    this.goToStoreBtn = goToStoreBtn;
    this.helpFab = helpFab;
    this.subTitleTv = subTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout itself. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateRequiredBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: app
      // logo, Ayadi logo, store button, help button, subtitle, then title.
      id = R.id.app_logo_iv;
      AppCompatImageView appLogoIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appLogoIv == null) {
        break missingId;
      }

      // Looked up so that its absence stops the binding, though the view is never held in a field.
      id = R.id.ayadi_logo_iv;
      AppCompatImageView ayadiLogoIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ayadiLogoIv == null) {
        break missingId;
      }

      id = R.id.go_to_store_btn;
      AyadiButton goToStoreBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (goToStoreBtn == null) {
        break missingId;
      }

      id = R.id.help_fab;
      FloatingActionButton helpFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (helpFab == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      AppCompatTextView subTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      // The last check. Like the Ayadi logo, the title only has to exist for binding to succeed.
      id = R.id.title_tv;
      AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityUpdateRequiredBinding((ConstraintLayout) rootView, appLogoIv, ayadiLogoIv,
          goToStoreBtn, helpFab, subTitleTv, titleTv);
    }
    // id still holds the failed lookup, and getResourceName turns it into the package-qualified
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
