/*
 * Gives a session row typed access to its header text, date and name texts, icon, join text,
 * divider and inner holder layout. bind looks up the seven views under the row's root in a fixed
 * order and throws naming the first missing one, so no field in a built binding is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavolin.ayadidoctor.R;

/**
 * Binds item_session, a row of the sessions lists.
 */
public final class ItemSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  /**
   * Typed as a plain View, so the lookup accepts any view type carrying the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView joinTV;

  @NonNull
  public final TextView nameTv;

  /**
   * A LinearLayout nested under the root, separate from rootView, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout sessionHolder;

  private ItemSessionBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull View divider, @NonNull TextView headerTv, @NonNull ImageView icon,
      @NonNull TextView joinTV, @NonNull TextView nameTv, @NonNull LinearLayout sessionHolder) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.divider = divider;
    this.headerTv = headerTv;
    this.icon = icon;
    this.joinTV = joinTV;
    this.nameTv = nameTv;
    this.sessionHolder = sessionHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a list as parent with attachToParent false applies its layout params without adding
    // the row to it; passing true adds the row by hand below.
    View root = inflater.inflate(R.layout.item_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date_tv, divider, header_tv, icon, joinTV, name_tv, session_holder; a null at
    // any one breaks out with id still on it, so a row missing icon reports R.id.icon and the last
    // three are never searched.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.joinTV;
      TextView joinTV = ViewBindings.findChildViewById(rootView, id);
      if (joinTV == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.session_holder;
      LinearLayout sessionHolder = ViewBindings.findChildViewById(rootView, id);
      if (sessionHolder == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the row's root to be a
      // LinearLayout.
      return new ItemSessionBinding((LinearLayout) rootView, dateTv, divider, headerTv, icon,
          joinTV, nameTv, sessionHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
