/*
 * Binds the item_symptom_time layout, a LinearLayoutCompat root with three text views:
 * timeTitleTv, timeTv and titleTv. inflate creates the view tree and hands it to bind. bind looks
 * up each of the three by id in turn, builds the binding only when every one is found, and
 * otherwise throws with the first missing id's name.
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


public final class ItemSymptomTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView timeTitleTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private ItemSymptomTimeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView timeTitleTv, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.timeTitleTv = timeTitleTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymptomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymptomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. The optional addView below attaches the
    // view, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_symptom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymptomTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go time_title_tv, time_tv, title_tv, each preceded by setting id. A null result
    // breaks out with id unchanged, so the message always names the first absent view. If time_tv
    // alone is missing, time_tv is reported.
    missingId: {
      id = R.id.time_title_tv;
      TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root; another root class throws ClassCastException.
      return new ItemSymptomTimeBinding((LinearLayoutCompat) rootView, timeTitleTv, timeTv,
              titleTv);
    }
    // Only a break reaches this point. The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
