/*
 * Binds the item_progress_toolbar layout: inflate builds the view tree and passes its root to
 * bind, which looks up four required child views by id in a fixed order and throws if any is
 * absent. The returned object exposes the root LinearLayoutCompat through rootView and getRoot.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import io.intercom.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProgressToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ItemProgressToolbarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView toolbarActionIconIv,
      @NonNull AppCompatTextView toolbarTitleTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the inflated root rather than the parent.
    // When attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(com.quavolin.ayadidoctor.R.layout.item_progress_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The block exits by break with id still holding the id just tried, so the error names the
    // first missing view.
    missingId: {
      // The first two ids come from the R class imported at the top, and the other two and the
      // layout come from the app's R class.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.quavolin.ayadidoctor.R.id.toolbar_action_icon_iv;
      AppCompatImageView toolbarActionIconIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionIconIv == null) {
        break missingId;
      }

      id = com.quavolin.ayadidoctor.R.id.toolbar_title_tv;
      AppCompatTextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ItemProgressToolbarBinding((LinearLayoutCompat) rootView, progressBar, toolbar,
          toolbarActionIconIv, toolbarTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
