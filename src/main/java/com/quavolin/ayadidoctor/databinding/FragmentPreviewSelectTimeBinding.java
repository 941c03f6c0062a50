/*
 * Holds typed references to the views of the time-slot preview screen. These are a toolbar, exit
 * text, session image, type container and label, price text, the slots recycler, a swipe-refresh
 * layout, an empty-state block with its message and a chat-support button. inflate loads the
 * layout and delegates to bind. bind looks up the eleven children by id in a fixed order and
 * either returns a fully populated binding or throws, naming the first id it could not find. The
 * ConstraintLayout root is held privately and exposed through getRoot, and every public field is
 * final and non-null once construction succeeds.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavolin.ayadidoctor.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPreviewSelectTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton chatSupportBtn;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView emptyStateMsg;

  @NonNull
  public final TextView exitTv;

  @NonNull
  public final TextView formatPriceTv;

  @NonNull
  public final ImageView sessionIv;

  @NonNull
  public final RecyclerView slotsRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout typeContainer;

  @NonNull
  public final TextView typeTv;

  /**
   * Called only from bind, and only after all eleven lookups succeed, so no field is ever null.
   */
  private FragmentPreviewSelectTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton chatSupportBtn, @NonNull LinearLayout emptyState,
      @NonNull TextView emptyStateMsg, @NonNull TextView exitTv, @NonNull TextView formatPriceTv,
      @NonNull ImageView sessionIv, @NonNull RecyclerView slotsRecycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar,
      @NonNull FrameLayout typeContainer, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.chatSupportBtn = chatSupportBtn;
    this.emptyState = emptyState;
    this.emptyStateMsg = emptyStateMsg;
    this.exitTv = exitTv;
    this.formatPriceTv = formatPriceTv;
    this.sessionIv = sessionIv;
    this.slotsRecycler = slotsRecycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.typeContainer = typeContainer;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, the top of the bound hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentPreviewSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so that inflate returns the layout root.
    // Attaching, if requested, is done afterwards by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewSelectTimeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in alphabetical order of field name. Because the first null breaks out, only the
    // first missing id is reported, even when several are absent.
    missingId: {
      id = R.id.chat_support_btn;
      MaterialButton chatSupportBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatSupportBtn == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.empty_state_msg;
      TextView emptyStateMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMsg == null) {
        break missingId;
      }

      id = R.id.exit_tv;
      TextView exitTv = ViewBindings.findChildViewById(rootView, id);
      if (exitTv == null) {
        break missingId;
      }

      id = R.id.format_price_tv;
      TextView formatPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (formatPriceTv == null) {
        break missingId;
      }

      id = R.id.session_iv;
      ImageView sessionIv = ViewBindings.findChildViewById(rootView, id);
      if (sessionIv == null) {
        break missingId;
      }

      id = R.id.slots_recycler;
      RecyclerView slotsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (slotsRecycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // The refresh layout is found by id like the others, so here it is a descendant of the root
      // and a separate object from it.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_container;
      FrameLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout root is of any other
      // type.
      return new FragmentPreviewSelectTimeBinding((ConstraintLayout) rootView, chatSupportBtn,
          emptyState, emptyStateMsg, exitTv, formatPriceTv, sessionIv, slotsRecycler, swipeRefresh,
          toolbar, typeContainer, typeTv);
    }
    // Reached only through a break, when id holds the id of the view just found missing. For
    // example, a layout without the toolbar gives a message ending in the toolbar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
