/*
 * Binds the video-feedback screen. The close button, the message label and a custom rating view
 * are kept in fields. bind requires five children: close_btn, icon_iv, message_tv, rate_view and
 * title_tv. Both inflate overloads end in bind, which throws on the first child missing from that
 * sequence.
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
import com.quavolin.shared.ui.custom.RateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFeedbackVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final RateView rateView;

  /**
   * iconIv and titleTv must exist for bind to succeed, but the constructor keeps neither in a
   * field.
   */
  public FragmentFeedbackVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView iconIv, @NonNull TextView messageTv,
      @NonNull RateView rateView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageTv = messageTv;
    this.rateView = rateView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the add happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackVideoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.rate_view;
      // rate_view must be the app's RateView or a subclass of it; a view of another type under
      // that id throws ClassCastException.
      RateView rateView = (RateView) ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout also throws ClassCastException at this cast.
      return new FragmentFeedbackVideoBinding((ConstraintLayout) rootView, closeButton, iconIv,
          messageTv, rateView, titleTv);
    }
    // For example, a layout without icon_iv passes the close_btn check and then reports
    // package:id/icon_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
