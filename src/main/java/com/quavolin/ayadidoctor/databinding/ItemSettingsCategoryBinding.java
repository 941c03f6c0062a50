/*
 * Wraps the item_settings_category layout: a LinearLayout root with an action MaterialButton and a
 * title TextView. Both inflate overloads go through bind, which looks up the button first, then
 * the title, and builds the binding only when both exist.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.quavolin.ayadidoctor.R;
import androidx.viewbinding.ViewBindings;

/**
 * Stands in for the view binding class generated from item_settings_category.xml (no Android build here).
 */
public final class ItemSettingsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final TextView title;

  private ItemSettingsCategoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation with addView, so passing true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_settings_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, the exception names whichever view was missing
    // first; when both are missing, that is action_btn. The root must be a LinearLayout for the
    // cast to succeed.
    missingId: {
      id = R.id.action_btn;
      MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSettingsCategoryBinding((LinearLayout) rootView, actionBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
