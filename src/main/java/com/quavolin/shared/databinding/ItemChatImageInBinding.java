/*
 * Holds typed references to the views of the item_chat_image_in layout: an avatar, the image, a
 * name label, a progress bar and a time label under a FrameLayout root. Callers either use an
 * inflate overload, which inflates the layout and hands its root to bind, or call bind directly on
 * a view that is already inflated. bind looks up each child in a fixed order and builds the
 * binding only when all five are found. If any lookup fails, it throws and names the first missing
 * id.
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

public final class ItemChatImageInBinding implements ViewBinding {
    /**
     * Returned by getRoot, so a caller adding the row to a container or list adapter uses this
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView avatarIv;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final AppCompatTextView nameTv;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final AppCompatTextView timeTv;

    /**
     * Stores the references exactly as given, with no null checks; only bind checks that every
     * view is present.
     */
    public ItemChatImageInBinding(
            @NonNull FrameLayout rootView, ShapeableImageView avatarIv, ShapeableImageView imageView,
            AppCompatTextView nameTv, ContentLoadingProgressBar progressBar, AppCompatTextView timeTv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.imageView = imageView;
        this.nameTv = nameTv;
        this.progressBar = progressBar;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatImageInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params suited to that container, while the
     * false flag stops the inflater from attaching the view itself. Attaching then happens through
     * addView only when asked, so attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static ItemChatImageInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_image_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatImageInBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when a lookup returns null and control
        // falls out of the nested ifs, id still holds the missing view's id.
        int id;
        missingId: {
            id = R.id.avatar_iv;
            ShapeableImageView avatarIv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_iv);
            if (avatarIv != null) {
                id = R.id.image_view;
                ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.image_view);
                if (imageView != null) {
                    id = R.id.name_tv;
                    AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.name_tv);
                    if (nameTv != null) {
                        id = io.intercom.android.R.id.progress_bar;
                        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, io.intercom.android.R.id.progress_bar);
                        if (progressBar != null) {
                            id = R.id.time_tv;
                            AppCompatTextView timeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.time_tv);
                            if (timeTv != null) {
                                // The root cast throws ClassCastException if the view passed to
                                // bind is not a FrameLayout, and each child cast above does the
                                // same if the found view has another type.
                                return new ItemChatImageInBinding((FrameLayout) rootView, avatarIv, imageView,
                                        nameTv, progressBar, timeTv);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only after a failed lookup; getResourceName gives the package:type/entry form,
        // so a missing time label reports an id ending in id/time_tv.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
