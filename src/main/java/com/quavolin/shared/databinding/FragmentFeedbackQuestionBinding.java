/*
 * Binds the feedback-question screen, whose root is a LinearLayout holding a top header, back and
 * close buttons, a message label and a question list. The inflate overloads create the layout and
 * pass its root to bind. bind checks six children in order and throws a NullPointerException
 * naming the first one it cannot find. The fields are final, so a binding stays tied to one view
 * tree.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.ayadidoctor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFeedbackQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final RecyclerView recyclerQuestions;

  @NonNull
  public final LinearLayout topHeader;

  /**
   * titleTv is required by bind and passed here, but it is kept in no field.
   */
  public FragmentFeedbackQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView closeButton, @NonNull TextView messageTv,
      @NonNull RecyclerView recyclerQuestions, @NonNull TextView titleTv,
      @NonNull LinearLayout topHeader) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.messageTv = messageTv;
    this.recyclerQuestions = recyclerQuestions;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root the parent's layout params while
    // leaving the add to attachToParent below.
    View root = inflater.inflate(R.layout.fragment_feedback_question, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackQuestionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the error names the
      // earliest one, back_btn first.
      id = R.id.back_btn;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.recycler_questions;
      RecyclerView recyclerQuestions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuestions == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // top_header is looked up among rootView's descendants; findChildViewById does not test
      // rootView itself, so the header must be a child and not the root.
      id = R.id.top_header;
      LinearLayout topHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the ConstraintLayout roots of the other feedback
      // screens; any other type throws ClassCastException.
      return new FragmentFeedbackQuestionBinding((LinearLayout) rootView, backButton, closeButton,
          messageTv, recyclerQuestions, titleTv, topHeader);
    }
    // For example, a layout missing recycler_questions passes the first three checks and then
    // reports package:id/recycler_questions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
