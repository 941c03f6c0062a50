/*
 * Ties the availability screen's layout to typed fields: the week label with its before and next
 * images, the tab layout and pager, the pull-to-refresh wrapper, the toolbar and the save button.
 * bind looks up all eight views under the root and fails at once if any is absent, so no field is
 * null once an instance exists. Both inflate overloads end in bind.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.AyadiButton;
import androidx.viewbinding.ViewBindings;

/**
 * Stands in for the view binding class generated from activity_availability.xml (no Android build here).
 */
public final class ActivityAvailabilityBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the inflated layout itself, cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView before;

  @NonNull
  public final ImageView next;

  @NonNull
  public final AyadiButton saveChangesBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView weekTv;

  private ActivityAvailabilityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView before, @NonNull ImageView next, @NonNull AyadiButton saveChangesBtn, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager, @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.before = before;
    this.next = next;
    this.saveChangesBtn = saveChangesBtn;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout params but returns the
    // layout's own root, which bind needs; the view is added by hand afterwards. Passing true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailabilityBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup jump straight to the error: id is set before every
    // lookup, so it still names the view that was missing. For example, if before and next are
    // found but save_changes_btn is not, the break leaves id at R.id.save_changes_btn and the
    // message names that view.
    int id;
    missingId: {
      id = R.id.before;
      ImageView before = ViewBindings.findChildViewById(rootView, id);
      if (before == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.save_changes_btn;
      AyadiButton saveChangesBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesBtn == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.weekTv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityAvailabilityBinding((ConstraintLayout) rootView, before, next, saveChangesBtn, swipeRefresh, tabLayout, toolbar, viewPager, weekTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
