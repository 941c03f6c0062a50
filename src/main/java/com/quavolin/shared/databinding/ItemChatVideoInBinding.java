/*
 * Binds the item_chat_video_in layout, exposing an avatar, a name label, a time label and a video
 * thumbnail on a FrameLayout root. The inflate overloads inflate the layout and pass the root to
 * bind, which can also be used on an already inflated row. bind searches for each child in turn
 * and builds the binding only when all four exist. On the first missing child it throws with that
 * child's resource name.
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

public final class ItemChatVideoInBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView avatarIv;

    @NonNull
    public final AppCompatTextView nameTv;

    @NonNull
    public final AppCompatTextView timeTv;

    @NonNull
    public final ShapeableImageView videoThumbnail;

    /**
     * Although the parameters are marked NonNull, the constructor assigns them without any check;
     * bind is the route that ensures they are non-null.
     */
    public ItemChatVideoInBinding(
            @NonNull FrameLayout rootView,
            @NonNull ShapeableImageView avatarIv,
            @NonNull AppCompatTextView nameTv,
            @NonNull AppCompatTextView timeTv,
            @NonNull ShapeableImageView videoThumbnail
    ) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.nameTv = nameTv;
        this.timeTv = timeTv;
        this.videoThumbnail = videoThumbnail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatVideoInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Giving the inflater parent lets it produce matching layout params for the root, and the
     * false flag keeps attaching under this method's control. With attachToParent true, addView
     * needs a non-null parent.
     */
    @NonNull
    public static ItemChatVideoInBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_chat_video_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatVideoInBinding bind(@NonNull View rootView) {
        // id follows the lookup sequence avatar_iv, name_tv, time_tv, video_thumbnail, so it
        // equals the first id that returned null when the block ends.
        int id;
        missingId:
        {
            id = R.id.avatar_iv;
            ShapeableImageView avatarIv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_iv);
            if (avatarIv != null) {
                id = R.id.name_tv;
                AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.name_tv);
                if (nameTv != null) {
                    id = R.id.time_tv;
                    AppCompatTextView timeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.time_tv);
                    if (timeTv != null) {
                        id = R.id.video_thumbnail;
                        // The thumbnail is checked last, so a layout missing both the avatar and
                        // the thumbnail reports only avatar_iv.
                        ShapeableImageView videoThumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.video_thumbnail);
                        if (videoThumbnail != null) {
                            // Casting the root throws ClassCastException unless bind received a
                            // FrameLayout.
                            return new ItemChatVideoInBinding(
                                    (FrameLayout) rootView,
                                    avatarIv,
                                    nameTv,
                                    timeTv,
                                    videoThumbnail
                            );
                        }
                    }
                }
            }
            break missingId;
        }
        // Runs only after a failed lookup; the message ends with the package:id/entry name of the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
