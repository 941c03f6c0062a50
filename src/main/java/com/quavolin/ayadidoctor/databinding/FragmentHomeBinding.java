/*
 * Turns the fragment_home layout into an object with typed fields for two AppCompatImageViews, a
 * RecyclerView and a SwipeRefreshLayout under a LinearLayoutCompat root. Both inflate overloads
 * end in bind, which looks up conversations_iv, home_recycler, logo_iv and swipe_refresh in that
 * order. bind returns an instance only when all four are present and otherwise throws, naming the
 * first one missing.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView conversationsIv;

  @NonNull
  public final RecyclerView homeRecycler;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView conversationsIv, @NonNull RecyclerView homeRecycler,
      @NonNull AppCompatImageView logoIv, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.conversationsIv = conversationsIv;
    this.homeRecycler = homeRecycler;
    this.logoIv = logoIv;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false, so parent only supplies layout params. Attaching happens in the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.conversations_iv;
      // The cast requires this view to be an AppCompatImageView or a subclass, or a
      // ClassCastException follows.
      AppCompatImageView conversationsIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.conversations_iv);
      if (conversationsIv == null) {
        break missingId;
      }

      id = R.id.home_recycler;
      RecyclerView homeRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.home_recycler);
      if (homeRecycler == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      AppCompatImageView logoIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.logo_iv);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top element is not a
      // LinearLayoutCompat.
      return new FragmentHomeBinding((LinearLayoutCompat) rootView, conversationsIv, homeRecycler,
          logoIv, swipeRefresh);
    }
    // Example: if conversations_iv and home_recycler resolve but logo_iv does not, the message
    // names logo_iv, and swipe_refresh is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
