/*
 * Gives typed access to the views of the item_chat_image_out layout: an image, a progress bar and
 * a time label inside a FrameLayout root. The inflate overloads inflate the layout and pass the
 * root to bind, and bind can also be called on a view inflated elsewhere. bind returns a binding
 * only when all three children are found and throws otherwise.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.quavolin.ayadidoctor.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatImageOutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final AppCompatTextView timeTv;

    /**
     * Assigns the given references directly and checks nothing, so a binding built here rather
     * than through bind may hold nulls.
     */
    public ItemChatImageOutBinding(@NonNull FrameLayout rootView, ShapeableImageView imageView,
                                   ContentLoadingProgressBar progressBar, AppCompatTextView timeTv) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatImageOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent only to size the root's layout params; attachToParent is
     * handled separately by addView, which needs a non-null parent.
     */
    @NonNull
    public static ItemChatImageOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_image_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatImageOutBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, so the exception below names the first child
        // that was not found.
        int id;
        missingId: {
            // Lookups run in order image_view, progress_bar, time_tv, and the first null skips the
            // rest; if both the image and time label are missing, only image_view is reported.
            id = R.id.image_view;
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.image_view);
            if (imageView != null) {
                id = io.intercom.android.R.id.progress_bar;
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, io.intercom.android.R.id.progress_bar);
                if (progressBar != null) {
                    id = R.id.time_tv;
                    AppCompatTextView timeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.time_tv);
                    if (timeTv != null) {
                        return new ItemChatImageOutBinding((FrameLayout) rootView, imageView, progressBar, timeTv);
                    }
                }
            }
            break missingId;
        }
        // Runs only when a lookup returned null. The message joins the fixed prefix with the
        // resource name of id, in package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
