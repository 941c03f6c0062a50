/*
 * Binds the sessions list layout, whose root is itself a SwipeRefreshLayout. Inside it are a
 * sessions recycler and an empty-state block with an icon and a message. bind looks up four
 * children by id, then reuses the root for the swipeRefresh field, so rootView and swipeRefresh
 * are the same object. inflate loads the layout and goes through bind; a missing child causes a
 * NullPointerException naming its id.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavolin.ayadidoctor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSessionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final RecyclerView recyclerSessions;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Receives the root twice, once as rootView and once as swipeRefresh.
   */
  private FragmentSessionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout emptyState, @NonNull ImageView iconIv, @NonNull TextView messageTv,
      @NonNull RecyclerView recyclerSessions, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.iconIv = iconIv;
    this.messageTv = messageTv;
    this.recyclerSessions = recyclerSessions;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Typed as SwipeRefreshLayout rather than a plain View, matching the type of the layout root.
    return rootView;
  }

  @NonNull
  public static FragmentSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the root. Attaching happens through addView only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionsBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Only four ids are searched; the refresh layout is not looked up, because it is the root.
    missingId: {
      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.recycler_sessions;
      RecyclerView recyclerSessions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSessions == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null. After the four lookups succeed, the
      // cast throws ClassCastException if the root is of a different type.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentSessionsBinding((SwipeRefreshLayout) rootView, emptyState, iconIv,
          messageTv, recyclerSessions, swipeRefresh);
    }
    // Reached only by a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
