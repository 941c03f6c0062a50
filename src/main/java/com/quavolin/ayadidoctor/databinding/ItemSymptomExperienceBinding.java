/*
 * Binds the item_symptom_experience layout, a LinearLayoutCompat root holding an icon image and
 * three text views: description, main title and title. The inflate overloads produce the tree and
 * pass it to bind. bind looks up the four children in a fixed order, returns the binding only when
 * all are found, and otherwise throws naming the first missing one.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import androidx.viewbinding.ViewBindings;


public final class ItemSymptomExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView mainTitleTv;

  @NonNull
  public final TextView titleTv;

  private ItemSymptomExperienceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView descriptionTv, @NonNull ImageView iconIv, @NonNull TextView mainTitleTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.iconIv = iconIv;
    this.mainTitleTv = mainTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymptomExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymptomExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached to. That step is done
    // afterwards, and only when requested.
    View root = inflater.inflate(R.layout.item_symptom_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymptomExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so breaking out leaves the failing id in place. With four
    // lookups in the order description_tv, icon_iv, main_title_tv, title_tv, a layout missing both
    // main_title_tv and title_tv reports only main_title_tv.
    missingId: {
      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.main_title_tv;
      TextView mainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayoutCompat; otherwise it
      // throws ClassCastException.
      return new ItemSymptomExperienceBinding((LinearLayoutCompat) rootView, descriptionTv, iconIv,
              mainTitleTv, titleTv);
    }
    // Only reachable through a break. The id's resource name is looked up so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
