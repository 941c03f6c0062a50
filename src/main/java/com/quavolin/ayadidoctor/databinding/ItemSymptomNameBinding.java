/*
 * Binds the item_symptom_name layout, a LinearLayoutCompat root holding nameTv and titleTv. Both
 * inflate overloads funnel into bind. bind looks up the two children by id and builds the binding
 * only when both exist, otherwise it throws with the missing id's name.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import androidx.viewbinding.ViewBindings;


public final class ItemSymptomNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView titleTv;

  private ItemSymptomNameBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView nameTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymptomNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymptomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Adding to the parent is a separate step gated by
    // attachToParent, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_symptom_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymptomNameBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup. After a break it names the view not found:
    // name_tv if the first lookup fails, title_tv if only the second does.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; anything else throws ClassCastException.
      return new ItemSymptomNameBinding((LinearLayoutCompat) rootView, nameTv, titleTv);
    }
    // Converts the failed id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
