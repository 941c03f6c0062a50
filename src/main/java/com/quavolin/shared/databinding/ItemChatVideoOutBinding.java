/*
 * Binds the item_chat_video_out layout, exposing a time label and a video thumbnail on a
 * FrameLayout root. Callers either inflate through the overloads, which forward to bind, or call
 * bind on an existing view. The binding is created only when both children are found.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.quavolin.ayadidoctor.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatVideoOutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView timeTv;

    @NonNull
    public final ShapeableImageView videoThumbnail;

    /**
     * Stores the three references directly; nothing here rejects nulls.
     */
    public ItemChatVideoOutBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatTextView timeTv,
            @NonNull ShapeableImageView videoThumbnail
    ) {
        this.rootView = rootView;
        this.timeTv = timeTv;
        this.videoThumbnail = videoThumbnail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatVideoOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only for layout params. addView attaches the root when
     * attachToParent is true, which fails with a null parent.
     */
    @NonNull
    public static ItemChatVideoOutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_chat_video_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatVideoOutBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so if time_tv is found but video_thumbnail is not, id holds
        // video_thumbnail when the block ends.
        int id;
        missingId:
        {
            id = R.id.time_tv;
            AppCompatTextView timeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.time_tv);
            if (timeTv != null) {
                id = R.id.video_thumbnail;
                ShapeableImageView videoThumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.video_thumbnail);
                if (videoThumbnail != null) {
                    // The root cast throws ClassCastException for any bound view that is not a
                    // FrameLayout.
                    return new ItemChatVideoOutBinding(
                            (FrameLayout) rootView,
                            timeTv,
                            videoThumbnail
                    );
                }
            }
            break missingId;
        }
        // Reached only after a null lookup, reporting the resource name in package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
