/*
 * Gives the waiting-room screen typed access to its views: the audio and video toggles, the join,
 * share and chat buttons, the info text fields, the cards and the toolbar. The `inflate` overloads
 * load the layout and pass its root to `bind`. `bind` walks a fixed list of ids, casts each child
 * found, and stops at the first absent one, throwing with that id's resource name. When it
 * succeeds, every field of the returned holder is non-null and final, so callers can use them
 * directly.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.AyadiButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;


/**
 * Field order follows the alphabetical order of the layout ids, which is also the order in which
 * `bind` checks them.
 */
public final class FragmentWaitingRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The audio and video controls are CheckedTextViews, so each carries an on/off state through
   * `isChecked` and `setChecked`.
   */
  @NonNull
  public final CheckedTextView audioBtn;

  @NonNull
  public final TextView cardTitleTv;

  @NonNull
  public final TextView chatTitleTv;

  @NonNull
  public final TextView chatUnreadTv;

  @NonNull
  public final MaterialCardView controlsCard;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView formatTitleTv;

  @NonNull
  public final TextView formatTv;

  @NonNull
  public final LinearLayout iconsHolder;

  /**
   * Joining, the overflow action and both share entry points use the app's own AyadiButton class.
   * The chat and client-details actions use Material buttons.
   */
  @NonNull
  public final AyadiButton joinBtn;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final AyadiButton moreBtn;

  @NonNull
  public final MaterialButton openChatBtn;

  @NonNull
  public final TextView opponentTitleTv;

  @NonNull
  public final TextView opponentTv;

  @NonNull
  public final AyadiButton shareBtn;

  @NonNull
  public final MaterialCardView shareCard;

  @NonNull
  public final AyadiButton shareTopBtn;

  @NonNull
  public final TextView startsInTv;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CheckedTextView videoBtn;

  @NonNull
  public final MaterialButton viewClientDetailsBtn;

  /**
   * Assigns the arguments with no checks. Type and presence are guaranteed only when the instance
   * comes from `bind`.
   */
  public FragmentWaitingRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView audioBtn, @NonNull TextView cardTitleTv,
      @NonNull TextView chatTitleTv, @NonNull TextView chatUnreadTv,
      @NonNull MaterialCardView controlsCard, @NonNull TextView dateTitleTv,
      @NonNull TextView dateTv, @NonNull TextView formatTitleTv, @NonNull TextView formatTv,
      @NonNull LinearLayout iconsHolder, @NonNull ScrollView infoScrollView,
      @NonNull AyadiButton joinBtn, @NonNull TextView messageTv, @NonNull AyadiButton moreBtn,
      @NonNull MaterialButton openChatBtn, @NonNull TextView opponentTitleTv,
      @NonNull TextView opponentTv, @NonNull AyadiButton shareBtn,
      @NonNull MaterialCardView shareCard, @NonNull ImageView shareIcon,
      @NonNull AyadiButton shareTopBtn, @NonNull TextView startsInTv,
      @NonNull MaterialToolbar toolbar, @NonNull CheckedTextView videoBtn,
      @NonNull MaterialButton viewClientDetailsBtn) {
    this.rootView = rootView;
    this.audioBtn = audioBtn;
    this.cardTitleTv = cardTitleTv;
    this.chatTitleTv = chatTitleTv;
    this.chatUnreadTv = chatUnreadTv;
    this.controlsCard = controlsCard;
    this.dateTv = dateTv;
    this.formatTitleTv = formatTitleTv;
    this.formatTv = formatTv;
    this.iconsHolder = iconsHolder;
    this.joinBtn = joinBtn;
    this.messageTv = messageTv;
    this.moreBtn = moreBtn;
    this.openChatBtn = openChatBtn;
    this.opponentTitleTv = opponentTitleTv;
    this.opponentTv = opponentTv;
    this.shareBtn = shareBtn;
    this.shareCard = shareCard;
    this.shareTopBtn = shareTopBtn;
    this.startsInTv = startsInTv;
    this.toolbar = toolbar;
    this.videoBtn = videoBtn;
    this.viewClientDetailsBtn = viewClientDetailsBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using `parent` as the inflater root while not attaching gives the root `parent`'s layout
    // params. Attaching is deferred to the explicit `addView` below.
    View root = inflater.inflate(R.layout.fragment_waiting_room, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null `parent`, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitingRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves `id` at the first missing view.
    // Because checks go in listed order, only one absent view is reported per attempt, even if
    // several are missing.
    missingId: {
      id = R.id.audio_btn;
      CheckedTextView audioBtn = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (audioBtn == null) {
        break missingId;
      }

      id = R.id.card_title_tv;
      TextView cardTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTv == null) {
        break missingId;
      }

      id = R.id.chat_title_tv;
      TextView chatTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatTitleTv == null) {
        break missingId;
      }

      id = R.id.chat_unread_tv;
      TextView chatUnreadTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadTv == null) {
        break missingId;
      }

      id = R.id.controls_card;
      MaterialCardView controlsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (controlsCard == null) {
        break missingId;
      }

      // `date_title_tv`, `info_scroll_view` and `share_icon` are required here like the rest. If
      // any is missing, `bind` throws even though callers reach them only through the root.
      id = R.id.date_title_tv;
      TextView dateTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTitleTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.format_title_tv;
      TextView formatTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (formatTitleTv == null) {
        break missingId;
      }

      id = R.id.format_tv;
      TextView formatTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (formatTv == null) {
        break missingId;
      }

      id = R.id.icons_holder;
      LinearLayout iconsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconsHolder == null) {
        break missingId;
      }

      // The info area must be a ScrollView or a subclass of it, or the cast throws
      // ClassCastException.
      id = R.id.info_scroll_view;
      ScrollView infoScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (infoScrollView == null) {
        break missingId;
      }

      id = R.id.join_btn;
      AyadiButton joinBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      // The layout may reuse an id name such as `message_tv` from other screens. The lookup
      // searches only below this root, so views in other layouts do not interfere.
      id = R.id.message_tv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.more_btn;
      AyadiButton moreBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.open_chat_btn;
      MaterialButton openChatBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (openChatBtn == null) {
        break missingId;
      }

      id = R.id.opponent_title_tv;
      TextView opponentTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (opponentTitleTv == null) {
        break missingId;
      }

      id = R.id.opponent_tv;
      TextView opponentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (opponentTv == null) {
        break missingId;
      }

      id = R.id.share_btn;
      AyadiButton shareBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_card;
      MaterialCardView shareCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_top_btn;
      AyadiButton shareTopBtn = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (shareTopBtn == null) {
        break missingId;
      }

      id = R.id.starts_in_tv;
      TextView startsInTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startsInTv == null) {
        break missingId;
      }

      // The toolbar id is taken from another package's R class, so the layout's MaterialToolbar
      // must carry that same id value. The cast also requires that view to be a MaterialToolbar or
      // a subclass.
      id = io.intercom.android.R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_btn;
      CheckedTextView videoBtn = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.view_client_details_btn;
      MaterialButton viewClientDetailsBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (viewClientDetailsBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new FragmentWaitingRoomBinding((ConstraintLayout) rootView, audioBtn, cardTitleTv,
          chatTitleTv, chatUnreadTv, controlsCard, dateTitleTv, dateTv, formatTitleTv, formatTv,
          iconsHolder, infoScrollView, joinBtn, messageTv, moreBtn, openChatBtn, opponentTitleTv,
          opponentTv, shareBtn, shareCard, shareIcon, shareTopBtn, startsInTv, toolbar, videoBtn,
          viewClientDetailsBtn);
    }
    // For example, if `starts_in_tv` is absent, `id` holds `R.id.starts_in_tv`. The message
    // becomes "Missing required view with ID: " plus that id's package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
