/*
 * Binds the item_symptom_additional layout, a LinearLayoutCompat root with two text views,
 * symptomsTv and titleTv. inflate creates the view tree and passes it to bind. bind resolves both
 * children by id and either returns a binding holding them or throws a NullPointerException naming
 * the id that was absent.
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


public final class ItemSymptomAdditionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView symptomsTv;

  @NonNull
  public final TextView titleTv;

  private ItemSymptomAdditionalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView symptomsTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.symptomsTv = symptomsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymptomAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymptomAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params, with attach false. attachToParent then decides
    // whether addView is called, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_symptom_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymptomAdditionalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, symptoms_tv then title_tv. The first null breaks out of the
    // block with id still set to the id that failed, so only that one id is reported even if both
    // are absent.
    missingId: {
      id = R.id.symptoms_tv;
      TextView symptomsTv = ViewBindings.findChildViewById(rootView, id);
      if (symptomsTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemSymptomAdditionalBinding((LinearLayoutCompat) rootView, symptomsTv, titleTv);
    }
    // Reaching this line means a break happened. The resource name of the last id tried is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
