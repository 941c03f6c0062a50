/*
 * Holds the views of the activity_language layout: its LinearLayout root and the languages list.
 * Both inflate overloads build the view tree and end in bind, which finds the list by id and fails
 * at once if it is absent, so a binding never holds a null list.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavolin.ayadidoctor.R;

/**
 * Binds activity_language: the list of languages.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView languagesRv;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView languagesRv) {
    this.rootView = rootView;
    this.languagesRv = languagesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id = R.id.languages_rv;
    RecyclerView languagesRv = ViewBindings.findChildViewById(rootView, id);
    if (languagesRv == null) {
      // The message names the id by its resource name rather than its number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, and any other root type throws ClassCastException here.
    return new ActivityLanguageBinding((LinearLayout) rootView, languagesRv);
  }
}
