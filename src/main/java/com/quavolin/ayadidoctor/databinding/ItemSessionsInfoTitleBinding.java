/*
 * Wraps the item_sessions_info_title layout: a FrameLayout root with one sessionDetail TextView.
 * The inflate overloads inflate the layout and pass the root to bind, which finds that TextView by
 * id and builds the binding.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quavolin.ayadidoctor.R;
import androidx.viewbinding.ViewBindings;

/**
 * Stands in for the view binding class generated from item_sessions_info_title.xml (no Android build here).
 */
public final class ItemSessionsInfoTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sessionDetail;

  private ItemSessionsInfoTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView sessionDetail) {
    this.rootView = rootView;
    this.sessionDetail = sessionDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionsInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionsInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters and adds the view by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sessions_info_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionsInfoTitleBinding bind(@NonNull View rootView) {
    int id;
    // A missing session_detail view breaks out of the block and throws NullPointerException naming
    // that id; a root that is not a FrameLayout fails at the cast.
    missingId: {
      id = R.id.session_detail;
      TextView sessionDetail = ViewBindings.findChildViewById(rootView, id);
      if (sessionDetail == null) {
        break missingId;
      }

      return new ItemSessionsInfoTitleBinding((FrameLayout) rootView, sessionDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
