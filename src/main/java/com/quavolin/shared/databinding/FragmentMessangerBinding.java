/*
 * Binds the message-list screen: a swipe-to-refresh list, a search field in its text-input layout,
 * two empty-state panels, clear and go-back buttons, and a toolbar. The inflate overloads create
 * the layout and hand its root to bind. bind checks eleven children in a fixed order and builds
 * the binding only after all are found. Otherwise it throws a NullPointerException with the name
 * of the first missing id. Every field is final and set once, so the binding never points at views
 * from another tree.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.AyadiButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMessangerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AyadiButton clearButton;

  @NonNull
  public final LinearLayoutCompat emptySearchState;

  @NonNull
  public final LinearLayoutCompat emptyState;

  @NonNull
  public final AppCompatTextView emptyStateText;

  @NonNull
  public final AyadiButton goBackButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextInputLayout searchContainer;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * emptySearchStateText is required by bind and passed in, but no field keeps it; code that sets
   * the text of the search empty state must look it up under rootView.
   */
  public FragmentMessangerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AyadiButton clearButton, @NonNull LinearLayoutCompat emptySearchState,
      @NonNull AppCompatTextView emptySearchStateText, @NonNull LinearLayoutCompat emptyState,
      @NonNull AppCompatTextView emptyStateText, @NonNull AyadiButton goBackButton,
      @NonNull RecyclerView recycler, @NonNull TextInputLayout searchContainer,
      @NonNull TextInputEditText searchEditText, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.emptySearchState = emptySearchState;
    this.emptyState = emptyState;
    this.emptyStateText = emptyStateText;
    this.goBackButton = goBackButton;
    this.recycler = recycler;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached; the next step adds it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_messanger, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessangerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be reported.
    int id;
    // Eleven lookups run in the order below, and the first null jumps past the return to the
    // throw. When several views are missing, only the earliest is reported.
    missingId: {
      id = R.id.clear_btn;
      AyadiButton clearButton = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.empty_search_state;
      LinearLayoutCompat emptySearchState = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (emptySearchState == null) {
        break missingId;
      }

      // This label is found anywhere below rootView, not specifically inside empty_search_state;
      // the same search applies to every lookup here.
      id = R.id.empty_search_state_text;
      AppCompatTextView emptySearchStateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptySearchStateText == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayoutCompat emptyState = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.empty_state_text;
      AppCompatTextView emptyStateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.go_back_btn;
      AyadiButton goBackButton = (AyadiButton) ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_container;
      TextInputLayout searchContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // If two descendants share an id, findChildViewById returns the first match in child order,
      // so each id here must be unique in the layout for the right view to be bound.
      id = R.id.search_edit_text;
      TextInputEditText searchEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // This id comes from a library's R class rather than the app's own R.
      id = io.intercom.android.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The casts assume a ConstraintLayout root and the declared type for each id; a mismatch
      // throws ClassCastException rather than the missing-view error.
      return new FragmentMessangerBinding((ConstraintLayout) rootView, clearButton,
          emptySearchState, emptySearchStateText, emptyState, emptyStateText, goBackButton, recycler,
          searchContainer, searchEditText, swipeRefresh, toolbar);
    }
    // For example, if only swipe_refresh is missing, ten lookups pass and the message ends with
    // package:id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
