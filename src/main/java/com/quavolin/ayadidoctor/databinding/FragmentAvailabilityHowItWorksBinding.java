/*
 * Gives typed access to the seven views of the fragment_availability_how_it_works layout, among
 * them three AyadiButton instances and a MaterialCardView. Both inflate overloads end in bind,
 * which looks up each id in the order the fields are declared and builds the binding only when
 * every view is found, otherwise throwing a NullPointerException that names the first missing id.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.AyadiButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

public final class FragmentAvailabilityHowItWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView cardTitleTv;

  @NonNull
  public final AyadiButton closeBtn;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final AyadiButton noBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AyadiButton yesBtn;

  /**
   * Reached only from bind, so every argument has already passed a null check.
   */
  private FragmentAvailabilityHowItWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull TextView cardTitleTv,
      @NonNull AyadiButton closeBtn, @NonNull TextView messageTv, @NonNull AyadiButton noBtn,
      @NonNull Toolbar toolbar, @NonNull AyadiButton yesBtn) {
    this.rootView = rootView;
    this.card = card;
    this.cardTitleTv = cardTitleTv;
    this.closeBtn = closeBtn;
    this.messageTv = messageTv;
    this.noBtn = noBtn;
    this.toolbar = toolbar;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailabilityHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false, so the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailabilityHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root instead of parent, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_availability_how_it_works, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one with attachToParent true throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailabilityHowItWorksBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout without no_btn passes the card, card_title_tv, close_btn and
    // message_tv lookups, then breaks with id equal to R.id.no_btn, so the message names no_btn
    // and toolbar and yes_btn are not searched.
    missingId: {
      id = R.id.card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_title_tv;
      TextView cardTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTv == null) {
        break missingId;
      }

      id = R.id.close_btn;
      AyadiButton closeBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.no_btn;
      AyadiButton noBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      AyadiButton yesBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new FragmentAvailabilityHowItWorksBinding((ConstraintLayout) rootView, card,
          cardTitleTv, closeBtn, messageTv, noBtn, toolbar, yesBtn);
    }
    // getResourceName maps the numeric id back to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
