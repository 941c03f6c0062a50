/*
 * Binds the item_symptom_symptoms layout: a LinearLayoutCompat root holding a FlexboxLayout
 * container plus subtitle and title text views. The inflate overloads build the tree and call
 * bind. bind resolves the flex box and the two text views by id, in that order. It returns the
 * binding when all three are present and otherwise throws naming the first missing id.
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
import com.google.android.flexbox.FlexboxLayout;
import androidx.viewbinding.ViewBindings;


public final class ItemSymptomSymptomsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  private ItemSymptomSymptomsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FlexboxLayout flexBox, @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.flexBox = flexBox;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymptomSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymptomSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params. addView is
    // then called only when attachToParent is true, which makes a non-null parent a requirement in
    // that case.
    View root = inflater.inflate(R.layout.item_symptom_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymptomSymptomsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects the three required views. Any null lookup breaks out with id set
    // to that lookup's id. For example, if flex_box is present but sub_title_tv is absent, the
    // exception names sub_title_tv, and title_tv is never searched.
    missingId: {
      id = R.id.flex_box;
      // The flex box is fetched with the FlexboxLayout type, so a view of a different class with
      // this id would fail on assignment rather than be treated as missing.
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemSymptomSymptomsBinding((LinearLayoutCompat) rootView, flexBox, subTitleTv,
              titleTv);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
