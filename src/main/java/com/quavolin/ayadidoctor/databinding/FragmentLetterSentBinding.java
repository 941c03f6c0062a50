/*
 * Binds the letter-sent screen layout to typed view references. inflate loads the layout and hands
 * its root to bind. bind finds eight child views by id and builds an immutable holder around them
 * and the ConstraintLayout root. Callers read the public fields (two images, three texts, the
 * resend button and two spacer views) and use getRoot as the top of the hierarchy. If any child is
 * missing, bind throws instead of returning a partial binding, so the layout and this class must
 * declare the same ids.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.AyadiButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLetterSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView artIv;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final View middleSpace;

  @NonNull
  public final AyadiButton resendBtn;

  @NonNull
  public final TextView signInTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private FragmentLetterSentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView artIv,
      @NonNull View bottomSpace, @NonNull ImageView logoIv, @NonNull TextView messageTv,
      @NonNull View middleSpace, @NonNull AyadiButton resendBtn, @NonNull TextView signInTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.artIv = artIv;
    this.bottomSpace = bottomSpace;
    this.logoIv = logoIv;
    this.messageTv = messageTv;
    this.middleSpace = middleSpace;
    this.resendBtn = resendBtn;
    this.signInTv = signInTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that bind received and cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentLetterSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLetterSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that the inflater returns the inflated root rather than the
    // parent; a given parent still supplies layout params. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_letter_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLetterSentBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below, with id still
    // holding the missing view's id. For example, if messageTv is absent, id equals
    // R.id.messageTv, and artIv, bottomSpace and logoIv were already found.
    missingId: {
      id = R.id.artIv;
      ImageView artIv = ViewBindings.findChildViewById(rootView, id);
      if (artIv == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.middle_space;
      View middleSpace = ViewBindings.findChildViewById(rootView, id);
      if (middleSpace == null) {
        break missingId;
      }

      id = R.id.resendBtn;
      AyadiButton resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.signInTv;
      TextView signInTv = ViewBindings.findChildViewById(rootView, id);
      if (signInTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentLetterSentBinding((ConstraintLayout) rootView, artIv, bottomSpace, logoIv,
          messageTv, middleSpace, resendBtn, signInTv, titleTv);
    }
    // getResourceName gives the full "package:type/entry" form, so the message names the exact id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
