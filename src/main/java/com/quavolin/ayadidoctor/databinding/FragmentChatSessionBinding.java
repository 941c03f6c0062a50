/*
 * Turns the fragment_chat_session layout into an object with typed fields for its nine named child
 * views under a RelativeLayout root. Both inflate overloads go through the three-argument one,
 * which inflates the tree, optionally adds it to a parent, then calls bind. bind resolves the
 * children one by one in a fixed order. It builds the instance only if all nine are found and
 * throws at the first gap.
 */
package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBindings;

public final class FragmentChatSessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView endTimer;

  @NonNull
  public final FrameLayout inputContainer;

  /**
   * Typed as TextInputEditText, so the cast in bind requires the view with id input_et to be that
   * class or a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final TextInputEditText inputEt;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerChat;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView typingIndicator;

  private FragmentChatSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView endTimer, @NonNull FrameLayout inputContainer,
      @NonNull TextInputEditText inputEt, @NonNull TextView name, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerChat, @NonNull ImageView sendBtn, @NonNull Toolbar toolbar,
      @NonNull TextView typingIndicator) {
    this.rootView = rootView;
    this.endTimer = endTimer;
    this.inputContainer = inputContainer;
    this.inputEt = inputEt;
    this.name = name;
    this.progressBar = progressBar;
    this.recyclerChat = recyclerChat;
    this.sendBtn = sendBtn;
    this.toolbar = toolbar;
    this.typingIndicator = typingIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false, so parent is used only for layout params. Attaching is
    // left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatSessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so at any break id names the view that failed. The
    // steps run end_timer, input_container, input_et, name, progress_bar, recycler_chat, send_btn,
    // toolbar, typing_indicator.
    missingId: {
      id = R.id.end_timer;
      TextView endTimer = (TextView) ViewBindings.findChildViewById(rootView, R.id.end_timer);
      if (endTimer == null) {
        break missingId;
      }

      id = R.id.input_container;
      FrameLayout inputContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.input_container);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_et;
      TextInputEditText inputEt = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input_et);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_chat;
      RecyclerView recyclerChat = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_chat);
      if (recyclerChat == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ImageView sendBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.send_btn);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typing_indicator;
      TextView typingIndicator = (TextView) ViewBindings.findChildViewById(rootView, R.id.typing_indicator);
      if (typingIndicator == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new FragmentChatSessionBinding((RelativeLayout) rootView, endTimer, inputContainer,
          inputEt, name, progressBar, recyclerChat, sendBtn, toolbar, typingIndicator);
    }
    // Example: if the first five views resolve and recycler_chat does not, the message names
    // recycler_chat. This holds even when send_btn or toolbar are also missing, because the block
    // exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
