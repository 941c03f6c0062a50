/*
 * Binds the item_symptom_gender layout: a LinearLayoutCompat root with a CheckedTextView,
 * symptomTitleTv, and a plain TextView, titleTv. inflate creates the views and delegates to bind.
 * bind finds both by id before constructing the binding, and throws with the missing id's name if
 * either is absent.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import androidx.viewbinding.ViewBindings;


public final class ItemSymptomGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckedTextView symptomTitleTv;

  @NonNull
  public final TextView titleTv;

  private ItemSymptomGenderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckedTextView symptomTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.symptomTitleTv = symptomTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymptomGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymptomGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater, so that only the parent's layout params are
    // applied. attachToParent then controls a separate addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_symptom_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymptomGenderBinding bind(@NonNull View rootView) {
    int id;
    // The block runs two lookups, symptom_title_tv first. A break exits with id still holding
    // whichever lookup returned null.
    missingId: {
      id = R.id.symptom_title_tv;
      // The result's declared type is CheckedTextView. A view with this id that is another class
      // would fail when assigned, not at the null check.
      CheckedTextView symptomTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (symptomTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemSymptomGenderBinding((LinearLayoutCompat) rootView, symptomTitleTv, titleTv);
    }
    // The resource name of the failed id becomes the suffix of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
