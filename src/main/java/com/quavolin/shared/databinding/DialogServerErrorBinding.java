/*
 * View binding for the server error dialog, a ConstraintLayout root with a chat support button,
 * two logo images, a message text, a retry button and a title. bind finds all six children in
 * order and fails by naming the first one missing. The binding keeps the root, the chat support
 * button, the message text and the retry button as fields for callers.
 */
package com.quavolin.shared.databinding;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogServerErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton chatSupport;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final AyadiButton retryBtn;

  /**
   * logoIv, textLogoIv and titleTv must be present for bind to succeed, but they are not kept.
   */
  public DialogServerErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton chatSupport, @NonNull ImageView logoIv,
      @NonNull TextView messageTv, @NonNull AyadiButton retryBtn, @NonNull ImageView textLogoIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.chatSupport = chatSupport;
    this.messageTv = messageTv;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServerErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Checked first, so a layout missing the chat button and any later child reports
      // chat_support.
      id = R.id.chat_support;
      FloatingActionButton chatSupport = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (chatSupport == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      AyadiButton retryBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.text_logo_iv;
      ImageView textLogoIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (textLogoIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogServerErrorBinding((ConstraintLayout) rootView, chatSupport, logoIv,
          messageTv, retryBtn, textLogoIv, titleTv);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
