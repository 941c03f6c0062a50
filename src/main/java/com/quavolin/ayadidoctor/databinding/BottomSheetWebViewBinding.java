package com.quavolin.ayadidoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.quavolin.ayadidoctor.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for interacting with the views in the layout file `bottom_sheet_web_view.xml`.
 * This XML layout file describes the structure and properties of views used in a web view bottom sheet,
 * including a progress bar, toolbar and a web view.
 */
public final class BottomSheetWebViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to FrameLayout, so the root element
   * of the layout must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A public final variable holding a reference to a ContentLoadingProgressBar
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * A final public field representing the toolbar in a bottom sheet web view layout.
   */

  @NonNull
  public final Toolbar toolbar;

  /**
   * The WebView component used for rendering web content within a bottom sheet.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private BottomSheetWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a BottomSheetWebViewBinding object with the given LayoutInflater.
   * @param inflater The LayoutInflater used to inflate the layout file.
   * @return A BottomSheetWebViewBinding object.
   */
  @NonNull
  public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root element of the layout are not
    // applied. Use the three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views, optionally attaching the inflated root view to the
   * given parent view group.
   *
   * @param inflater A LayoutInflater used to create the view hierarchy for this view binding
   *                 instance.
   * @param parent The parent ViewGroup passed to the inflater; must not be null when
   *               attachToParent is true.
   * @param attachToParent A boolean indicating whether the inflated view hierarchy should be
   *                       attached to the provided parent view group.
   * @return A new instance of the BottomSheetWebViewBinding class, representing the inflated
   *         view hierarchy.
   */
  @NonNull
  public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false. The parent only supplies layout parameters
    // here, and addView below does the attaching. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the required views in the provided `rootView` and binds them.
   * @param rootView The `View` object from which to find the views.
   * @return BottomSheetWebViewBinding
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static BottomSheetWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried. After a break it names the first view that came back
    // null, in the order checked below.
    missingId: {
      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element of the layout is not a FrameLayout.
      return new BottomSheetWebViewBinding((FrameLayout) rootView, progressBar, toolbar, webView);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not a known resource, and
    // that replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
