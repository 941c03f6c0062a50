/*
 * Binds the view_therapist_profile layout to typed fields: inflate builds the view tree and passes
 * its root to bind. bind looks up twenty-four views by id under the ConstraintLayout root in
 * alphabetical order of id name, stopping at the first missing one with a NullPointerException
 * that names it. The found views go positionally into the constructor, which copies most of them
 * into final fields. inflate or bind must run before any field is used; the object keeps no other
 * state.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.AyadiButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTherapistProfileBinding implements ViewBinding {
  /**
   * The layout's root, cast from the inflated view in bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutHeaderTv;

  @NonNull
  public final TextView aboutTv;

  /**
   * The holder fields are typed LinearLayoutCompat and are distinct from the similarly named
   * TextView fields such as approachTv.
   */
  @NonNull
  public final LinearLayoutCompat approachHolder;

  @NonNull
  public final TextView approachTv;

  /**
   * Typed as ShapeableImageView, so the view with id avatar_iv must be that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final TextView experienceTv;

  @NonNull
  public final LinearLayoutCompat languagesHolder;

  @NonNull
  public final TextView languagesTv;

  @NonNull
  public final TextView nameTv;

  /**
   * AyadiButton is a view class from this codebase's shared ui package; the view with id
   * play_video_btn must be an instance of it.
   */
  @NonNull
  public final AyadiButton playVideoBtn;

  @NonNull
  public final TextView pricesHeaderTv;

  @NonNull
  public final LinearLayoutCompat pricesHolder;

  @NonNull
  public final TextView pricesTv;

  @NonNull
  public final LinearLayoutCompat qualificationsHolder;

  @NonNull
  public final TextView qualificationsTv;

  /**
   * Named showMore but filled from the showMoreTv argument, which is found by id show_more.
   */
  @NonNull
  public final TextView showMore;

  @NonNull
  public final LinearLayoutCompat specializeHolder;

  @NonNull
  public final TextView specializeTv;

  /**
   * All arguments but the root are positional and mostly TextView, so swapping two in the bind
   * call still compiles but wires the wrong views. Keep this order matching bind.
   */
  public ViewTherapistProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutHeaderTv, @NonNull TextView aboutTv,
      @NonNull TextView approachHeaderTv, @NonNull LinearLayoutCompat approachHolder,
      @NonNull TextView approachTv, @NonNull ShapeableImageView avatarIv,
      @NonNull TextView experienceHeaderTv, @NonNull LinearLayoutCompat experienceHolder,
      @NonNull TextView experienceTv, @NonNull TextView languagesHeaderTv,
      @NonNull LinearLayoutCompat languagesHolder, @NonNull TextView languagesTv,
      @NonNull TextView nameTv, @NonNull AyadiButton playVideoBtn,
      @NonNull TextView pricesHeaderTv, @NonNull LinearLayoutCompat pricesHolder,
      @NonNull TextView pricesTv, @NonNull TextView qualificationsHeaderTv,
      @NonNull LinearLayoutCompat qualificationsHolder, @NonNull TextView qualificationsTv,
      @NonNull TextView showMoreTv, @NonNull TextView specializeHeaderTv,
      @NonNull LinearLayoutCompat specializeHolder, @NonNull TextView specializeTv) {
    this.rootView = rootView;
    this.aboutHeaderTv = aboutHeaderTv;
    this.aboutTv = aboutTv;
    this.approachHolder = approachHolder;
    this.approachTv = approachTv;
    this.avatarIv = avatarIv;
    this.experienceTv = experienceTv;
    this.languagesHolder = languagesHolder;
    this.languagesTv = languagesTv;
    this.nameTv = nameTv;
    this.playVideoBtn = playVideoBtn;
    this.pricesHeaderTv = pricesHeaderTv;
    this.pricesHolder = pricesHolder;
    this.pricesTv = pricesTv;
    this.qualificationsHolder = qualificationsHolder;
    this.qualificationsTv = qualificationsTv;
    this.showMore = showMoreTv;
    this.specializeHolder = specializeHolder;
    this.specializeTv = specializeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTherapistProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTherapistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that bind gets the inflated ConstraintLayout
    // rather than the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_therapist_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTherapistProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // On break, id holds the id that failed, since each step assigns id before its lookup. The
    // return at the block's end is the only way out without a break.
    missingId: {
      id = R.id.about_header_tv;
      TextView aboutHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeaderTv == null) {
        break missingId;
      }

      id = R.id.about_tv;
      TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.approach_header_tv;
      TextView approachHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (approachHeaderTv == null) {
        break missingId;
      }

      id = R.id.approach_holder;
      LinearLayoutCompat approachHolder = ViewBindings.findChildViewById(rootView, id);
      if (approachHolder == null) {
        break missingId;
      }

      id = R.id.approach_tv;
      TextView approachTv = ViewBindings.findChildViewById(rootView, id);
      if (approachTv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      // The generic lookup casts to the declared type at this assignment, so a view of another
      // class with this id throws ClassCastException instead of the missing-view error.
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.experience_header_tv;
      TextView experienceHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceHeaderTv == null) {
        break missingId;
      }

      id = R.id.experience_holder;
      LinearLayoutCompat experienceHolder = ViewBindings.findChildViewById(rootView, id);
      if (experienceHolder == null) {
        break missingId;
      }

      id = R.id.experience_tv;
      TextView experienceTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceTv == null) {
        break missingId;
      }

      id = R.id.languages_header_tv;
      TextView languagesHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (languagesHeaderTv == null) {
        break missingId;
      }

      id = R.id.languages_holder;
      LinearLayoutCompat languagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (languagesHolder == null) {
        break missingId;
      }

      id = R.id.languages_tv;
      TextView languagesTv = ViewBindings.findChildViewById(rootView, id);
      if (languagesTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.play_video_btn;
      // As with avatarIv, the view found here must be an AyadiButton or the assignment throws
      // ClassCastException.
      AyadiButton playVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (playVideoBtn == null) {
        break missingId;
      }

      id = R.id.prices_header_tv;
      TextView pricesHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (pricesHeaderTv == null) {
        break missingId;
      }

      id = R.id.prices_holder;
      LinearLayoutCompat pricesHolder = ViewBindings.findChildViewById(rootView, id);
      if (pricesHolder == null) {
        break missingId;
      }

      id = R.id.prices_tv;
      TextView pricesTv = ViewBindings.findChildViewById(rootView, id);
      if (pricesTv == null) {
        break missingId;
      }

      id = R.id.qualifications_header_tv;
      TextView qualificationsHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (qualificationsHeaderTv == null) {
        break missingId;
      }

      id = R.id.qualifications_holder;
      LinearLayoutCompat qualificationsHolder = ViewBindings.findChildViewById(rootView, id);
      if (qualificationsHolder == null) {
        break missingId;
      }

      id = R.id.qualifications_tv;
      TextView qualificationsTv = ViewBindings.findChildViewById(rootView, id);
      if (qualificationsTv == null) {
        break missingId;
      }

      // The id show_more lacks the _tv suffix the other text ids carry; the local and the
      // constructor argument use showMoreTv.
      id = R.id.show_more;
      TextView showMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (showMoreTv == null) {
        break missingId;
      }

      id = R.id.specialize_header_tv;
      TextView specializeHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (specializeHeaderTv == null) {
        break missingId;
      }

      id = R.id.specialize_holder;
      LinearLayoutCompat specializeHolder = ViewBindings.findChildViewById(rootView, id);
      if (specializeHolder == null) {
        break missingId;
      }

      id = R.id.specialize_tv;
      TextView specializeTv = ViewBindings.findChildViewById(rootView, id);
      if (specializeTv == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order one for one; the cast
      // needs a ConstraintLayout root.
      return new ViewTherapistProfileBinding((ConstraintLayout) rootView, aboutHeaderTv, aboutTv,
          approachHeaderTv, approachHolder, approachTv, avatarIv, experienceHeaderTv,
          experienceHolder, experienceTv, languagesHeaderTv, languagesHolder, languagesTv, nameTv,
          playVideoBtn, pricesHeaderTv, pricesHolder, pricesTv, qualificationsHeaderTv,
          qualificationsHolder, qualificationsTv, showMoreTv, specializeHeaderTv, specializeHolder,
          specializeTv);
    }
    // getResourceName gives package:id/entry, so a missing name_tv yields a message ending in
    // id/name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
