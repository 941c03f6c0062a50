/*
 * Gives the video-session screen typed access to its views: the two Twilio video surfaces, the
 * call controls, the labels and the layout guidelines. The `inflate` overloads load the layout and
 * pass the root to `bind`. `bind` looks up every required child by id in a fixed order, casts it,
 * and either returns a fully filled holder or throws with the resource name of the first id it
 * could not find. All fields are final and set once, so a binding that is returned never holds
 * null.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.google.android.material.card.MaterialCardView;
import com.twilio.video.VideoView;
import androidx.viewbinding.ViewBindings;


/**
 * An immutable holder: once built it keeps the same view objects for as long as the caller holds
 * it. Its views belong to the inflated root, not to this object.
 */
public final class FragmentSessionVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final Guideline bottomInsetGuideline;

  /**
   * CheckedTextView keeps a checked state, so the end, mic and video controls can show and report
   * an on/off state through `isChecked` and `setChecked`.
   */
  @NonNull
  public final CheckedTextView endBtn;

  @NonNull
  public final AppCompatTextView expandCollapseSecondaryVideoTv;

  @NonNull
  public final AppCompatImageView flipBtn;

  @NonNull
  public final AppCompatTextView hintTv;

  /**
   * The guidelines are constraint anchors that draw nothing. Moving one at runtime shifts every
   * view constrained to it.
   */
  @NonNull
  public final Guideline insetGuideline;

  @NonNull
  public final CheckedTextView micBtn;

  @NonNull
  public final AppCompatTextView msgTv;

  @NonNull
  public final AppCompatTextView nameTv;

  /**
   * Both VideoView fields come from the Twilio Video SDK. This class only holds them; rendering a
   * track into them is up to the caller.
   */
  @NonNull
  public final VideoView primaryVideoView;

  @NonNull
  public final MaterialCardView secondaryVideoCard;

  @NonNull
  public final VideoView secondaryVideoView;

  @NonNull
  public final AppCompatTextView sessionTimerTv;

  @NonNull
  public final CheckedTextView videoBtn;

  /**
   * Stores the arguments as given, with no lookup or check. Only `bind` guarantees that each
   * reference is present and of the declared class.
   */
  public FragmentSessionVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView avatarCard, @NonNull AppCompatImageView avatarIv,
      @NonNull AppCompatImageView backBtn, @NonNull Guideline bottomInsetGuideline,
      @NonNull ConstraintLayout buttonsContainer, @NonNull CheckedTextView endBtn,
      @NonNull AppCompatTextView expandCollapseSecondaryVideoTv,
      @NonNull AppCompatImageView flipBtn, @NonNull AppCompatTextView hintTv,
      @NonNull Guideline insetGuideline, @NonNull CheckedTextView micBtn,
      @NonNull AppCompatTextView msgTv, @NonNull AppCompatTextView nameTv,
      @NonNull VideoView primaryVideoView, @NonNull MaterialCardView secondaryVideoCard,
      @NonNull VideoView secondaryVideoView, @NonNull AppCompatTextView sessionTimerTv,
      @NonNull CheckedTextView videoBtn) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.backBtn = backBtn;
    this.bottomInsetGuideline = bottomInsetGuideline;
    this.endBtn = endBtn;
    this.expandCollapseSecondaryVideoTv = expandCollapseSecondaryVideoTv;
    this.flipBtn = flipBtn;
    this.hintTv = hintTv;
    this.insetGuideline = insetGuideline;
    this.micBtn = micBtn;
    this.msgTv = msgTv;
    this.nameTv = nameTv;
    this.primaryVideoView = primaryVideoView;
    this.secondaryVideoCard = secondaryVideoCard;
    this.secondaryVideoView = secondaryVideoView;
    this.sessionTimerTv = sessionTimerTv;
    this.videoBtn = videoBtn;
  }

  /**
   * This covariant override returns ConstraintLayout rather than View, so callers can use
   * ConstraintLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using `parent` as the inflater root while not attaching gives the root `parent`'s layout
    // params. The explicit `addView` then attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_session_video, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes `addView` throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionVideoBinding bind(@NonNull View rootView) {
    int id;
    // `id` is set before each search, so breaking out leaves it naming the first absent view.
    // Views after that point are never looked up.
    missingId: {
      // `avatar_card` and `buttons_container` are checked like the others. If either is absent the
      // layout is rejected, even though callers reach them only through the root.
      id = R.id.avatar_card;
      MaterialCardView avatarCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      AppCompatImageView avatarIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_inset_guideline;
      Guideline bottomInsetGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomInsetGuideline == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.end_btn;
      CheckedTextView endBtn = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (endBtn == null) {
        break missingId;
      }

      id = R.id.expand_collapse_secondary_video_tv;
      // Each cast throws ClassCastException if the layout declares a view under that id whose
      // class is neither the named class nor a subclass of it.
      AppCompatTextView expandCollapseSecondaryVideoTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseSecondaryVideoTv == null) {
        break missingId;
      }

      id = R.id.flip_btn;
      AppCompatImageView flipBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (flipBtn == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      AppCompatTextView hintTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.inset_guideline;
      Guideline insetGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (insetGuideline == null) {
        break missingId;
      }

      id = R.id.mic_btn;
      CheckedTextView micBtn = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (micBtn == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      AppCompatTextView msgTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The two video surfaces are separate ids, so swapping which one shows the remote or local
      // feed is the caller's choice and is not fixed here.
      id = R.id.primary_video_view;
      VideoView primaryVideoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (primaryVideoView == null) {
        break missingId;
      }

      id = R.id.secondary_video_card;
      MaterialCardView secondaryVideoCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryVideoCard == null) {
        break missingId;
      }

      id = R.id.secondary_video_view;
      VideoView secondaryVideoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryVideoView == null) {
        break missingId;
      }

      id = R.id.session_timer_tv;
      AppCompatTextView sessionTimerTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sessionTimerTv == null) {
        break missingId;
      }

      id = R.id.video_btn;
      CheckedTextView videoBtn = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top-level view is a
      // ConstraintLayout.
      return new FragmentSessionVideoBinding((ConstraintLayout) rootView, avatarCard, avatarIv,
          backBtn, bottomInsetGuideline, buttonsContainer, endBtn, expandCollapseSecondaryVideoTv,
          flipBtn, hintTv, insetGuideline, micBtn, msgTv, nameTv, primaryVideoView,
          secondaryVideoCard, secondaryVideoView, sessionTimerTv, videoBtn);
    }
    // For example, if `flip_btn` is missing, `id` equals `R.id.flip_btn`. The message then ends
    // with that id's package:type/name form from `getResourceName`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
