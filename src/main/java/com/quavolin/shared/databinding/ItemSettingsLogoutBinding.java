/*
 * Binds the item_settings_logout layout, whose root view is a TextView. inflate builds it and
 * optionally adds it to a parent, and bind wraps it, passing the same view for the root and the
 * text view since there is no child to find.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavolin.ayadidoctor.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSettingsLogoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemSettingsLogoutBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_logout, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which needs a non-null parent, because the inflate
      // above never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsLogoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView view = (TextView) rootView;
    return new ItemSettingsLogoutBinding(view, view);
  }
}
