/*
 * Binds the sessions root layout: a ConstraintLayout holding a header text, a TabLayout, a
 * ViewPager2 and a floating chat-support button. bind checks each child by id. It also exposes the
 * root a second time as rootLayer, taken from the cast root rather than from a lookup. inflate
 * loads the layout and routes it through bind, so a missing child always surfaces as a
 * NullPointerException naming its id.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.quavolin.ayadidoctor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSessionsRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton chatSupport;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final ConstraintLayout rootLayer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * rootView and rootLayer receive the same object.
   */
  private FragmentSessionsRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton chatSupport, @NonNull TextView headerTv,
      @NonNull ConstraintLayout rootLayer, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chatSupport = chatSupport;
    this.headerTv = headerTv;
    this.rootLayer = rootLayer;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionsRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root. addView runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sessions_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionsRootBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup writes id before searching, so breaking out leaves the failing id for the
    // message.
    missingId: {
      id = R.id.chat_support;
      FloatingActionButton chatSupport = ViewBindings.findChildViewById(rootView, id);
      if (chatSupport == null) {
        break missingId;
      }

      id = R.id.headerTv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      // rootLayer is the root cast to ConstraintLayout, not a searched child. id still holds
      // R.id.headerTv here, which does no harm because no break comes before id is overwritten.
      ConstraintLayout rootLayer = (ConstraintLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is the same cast as for rootLayer, so both arguments are the one ConstraintLayout
      // instance.
      return new FragmentSessionsRootBinding((ConstraintLayout) rootView, chatSupport, headerTv,
          rootLayer, tabs, viewPager);
    }
    // Builds the message from the resource name of the id that failed. For example, a layout
    // lacking the pager reports the view_pager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
