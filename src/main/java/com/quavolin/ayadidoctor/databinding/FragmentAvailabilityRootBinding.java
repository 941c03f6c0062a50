/*
 * Turns the fragment_availability_root layout into an object with typed fields for two image
 * views, a tab layout, a view pager, two text views and the root layer. bind checks the children
 * in the order before, next, tab_layout, titleTv, view_pager, weekTv and stops at the first
 * missing one. inflate only builds the tree, attaches it if asked, and passes the root to bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.quavolin.ayadidoctor.R;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBindings;

public final class FragmentAvailabilityRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView before;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ConstraintLayout rootLayer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView weekTv;

  private FragmentAvailabilityRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView before, @NonNull ImageView next, @NonNull ConstraintLayout rootLayer,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTv, @NonNull ViewPager2 viewPager,
      @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.before = before;
    this.next = next;
    this.rootLayer = rootLayer;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailabilityRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here, so parent only supplies layout params. Attaching happens in
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_availability_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailabilityRootBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.before;
      ImageView before = (ImageView) ViewBindings.findChildViewById(rootView, R.id.before);
      if (before == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = (ImageView) ViewBindings.findChildViewById(rootView, R.id.next);
      if (next == null) {
        break missingId;
      }

      // No id is recorded for this step because the root needs no search. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any later lookup runs.
      ConstraintLayout rootLayer = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.weekTv;
      TextView weekTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.weekTv);
      if (weekTv == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the root field and rootLayer end up referring to
      // the same view.
      return new FragmentAvailabilityRootBinding((ConstraintLayout) rootView, before, next,
          rootLayer, tabLayout, titleTv, viewPager, weekTv);
    }
    // Example: if before and next are present but tab_layout is absent, the message names
    // tab_layout, and titleTv, view_pager and weekTv are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
