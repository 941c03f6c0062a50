/*
 * Gathers the channel screen's views into one object: the message list, the text input, the send
 * and attachment buttons, the toolbar and two indicator labels. Both inflate overloads build the
 * layout and then call bind. bind can also wrap a view tree that is already inflated. It checks
 * eight children in a fixed order and throws on the first one it cannot find, so a binding exists
 * only when the whole layout is present.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.ayadidoctor.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChannelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView attachmentBtn;

  @NonNull
  public final TextInputEditText inputEt;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatImageView sendBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView typingIndicator;

  @NonNull
  public final TextView uploadingIndicator;

  /**
   * Also takes inputContainer, which bind requires to exist, but no field stores it, so code
   * needing that frame has to look it up under rootView itself.
   */
  public FragmentChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView attachmentBtn, @NonNull FrameLayout inputContainer,
      @NonNull TextInputEditText inputEt, @NonNull RecyclerView recycler,
      @NonNull AppCompatImageView sendBtn, @NonNull Toolbar toolbar,
      @NonNull TextView typingIndicator, @NonNull TextView uploadingIndicator) {
    this.rootView = rootView;
    this.attachmentBtn = attachmentBtn;
    this.inputEt = inputEt;
    this.recycler = recycler;
    this.sendBtn = sendBtn;
    this.toolbar = toolbar;
    this.typingIndicator = typingIndicator;
    this.uploadingIndicator = uploadingIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent build the root's layout params
    // from the XML but leaves adding the root to the step below; with a null parent those params
    // are not built.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be reported.
    int id;
    // Any null lookup breaks to the throw after the block, so the return inside it is reached only
    // when every child was found.
    missingId: {
      id = R.id.attachment_btn;
      AppCompatImageView attachmentBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentBtn == null) {
        break missingId;
      }

      id = R.id.input_container;
      FrameLayout inputContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_et;
      TextInputEditText inputEt = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatImageView sendBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // This id comes from a library's R class, not the app's, so the layout's toolbar must carry
      // exactly that id or bind fails here.
      id = io.intercom.android.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typing_indicator;
      TextView typingIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typingIndicator == null) {
        break missingId;
      }

      id = R.id.uploading_indicator;
      TextView uploadingIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadingIndicator == null) {
        break missingId;
      }

      // The casts assume the layout root is a ConstraintLayout and each id sits on a view of the
      // declared type; a mismatch throws ClassCastException rather than the missing-view error.
      return new FragmentChannelBinding((ConstraintLayout) rootView, attachmentBtn, inputContainer,
          inputEt, recycler, sendBtn, toolbar, typingIndicator, uploadingIndicator);
    }
    // For example, if attachment_btn is found but input_container is not, id still holds
    // R.id.input_container, and the message names it as package:id/input_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
