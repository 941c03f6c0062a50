/*
 * Gives typed access to the seven views of the fragment_availability layout, two of them
 * MaterialCardView containers. Callers obtain an instance from inflate, which inflates the layout
 * and delegates to bind, or call bind directly on a view tree they already hold; bind checks every
 * id before the private constructor runs. The lookup stops at the first absent id and throws, so
 * no binding is built with a view missing.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

public final class FragmentAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton enableAutomaticBtn;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final MaterialCardView manageAvailabilityCard;

  @NonNull
  public final TextView manageManuallyTv;

  @NonNull
  public final MaterialCardView previewCard;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private FragmentAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton enableAutomaticBtn, @NonNull TextView infoTv,
      @NonNull MaterialCardView manageAvailabilityCard, @NonNull TextView manageManuallyTv,
      @NonNull MaterialCardView previewCard, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.enableAutomaticBtn = enableAutomaticBtn;
    this.infoTv = infoTv;
    this.manageAvailabilityCard = manageAvailabilityCard;
    this.manageManuallyTv = manageManuallyTv;
    this.previewCard = previewCard;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs; parent, when supplied, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_availability, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump to the throw below, with id left on
    // the failing lookup; for instance, a layout lacking only preview_card raises "Missing
    // required view with ID: " plus that id's resource name, after four successful lookups and
    // before textView2 and textView3 are tried.
    missingId: {
      id = R.id.enable_automatic_btn;
      MaterialButton enableAutomaticBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (enableAutomaticBtn == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.manage_availability_card;
      MaterialCardView manageAvailabilityCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (manageAvailabilityCard == null) {
        break missingId;
      }

      id = R.id.manage_manually_tv;
      TextView manageManuallyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (manageManuallyTv == null) {
        break missingId;
      }

      id = R.id.preview_card;
      MaterialCardView previewCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (previewCard == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must also be a ConstraintLayout, or this cast throws ClassCastException even
      // though all seven children were found.
      return new FragmentAvailabilityBinding((ConstraintLayout) rootView, enableAutomaticBtn,
          infoTv, manageAvailabilityCard, manageManuallyTv, previewCard, textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
