/*
 * Gives a full-screen video viewer typed access to its close button and its ExoPlayer
 * `PlayerView`. The `inflate` overloads load the layout and pass the root to `bind`. `bind` looks
 * up both children by id and returns an immutable holder. If either child is absent, it throws and
 * reports the missing id's resource name.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.google.android.exoplayer2.ui.PlayerView;
import androidx.viewbinding.ViewBindings;


public final class FragmentViewVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  /**
   * The player view is only held here; creating a player, attaching it and releasing it are left
   * to the code using this binding.
   */
  @NonNull
  public final PlayerView playerView;

  public FragmentViewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes `parent`'s layout params but is not attached during inflation. Attaching
    // happens below only on request, and a true attachToParent needs a non-null `parent`.
    View root = inflater.inflate(R.layout.fragment_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewVideoBinding bind(@NonNull View rootView) {
    int id;
    // `id` is updated before each lookup, so on a break it holds the first missing id. With both
    // views absent, `close_btn` is the one reported.
    missingId: {
      id = R.id.close_btn;
      AppCompatImageView closeBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top-level view is a
      // ConstraintLayout.
      return new FragmentViewVideoBinding((ConstraintLayout) rootView, closeBtn, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
