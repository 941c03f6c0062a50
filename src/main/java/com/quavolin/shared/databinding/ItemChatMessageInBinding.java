/*
 * Binds the item_chat_message_in layout, exposing its avatar, message text, name label and time
 * label on a FrameLayout root. The inflate overloads inflate the layout and route its root through
 * bind, which can also be used on a view that is already inflated. bind checks the children one by
 * one and builds the binding only if every one is present. Otherwise it throws a
 * NullPointerException naming the first one missing.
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

public final class ItemChatMessageInBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView avatarIv;

    @NonNull
    public final AppCompatTextView messageTv;

    @NonNull
    public final AppCompatTextView nameTv;

    @NonNull
    public final AppCompatTextView timeTv;

    /**
     * Copies the view references into the public final fields without validating them.
     */
    public ItemChatMessageInBinding(
            @NonNull FrameLayout rootView, ShapeableImageView avatarIv, AppCompatTextView initialsTv,
            AppCompatTextView messageTv, AppCompatTextView nameTv, AppCompatTextView timeTv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.messageTv = messageTv;
        this.nameTv = nameTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatMessageInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params to the inflater; the row is added to parent by addView,
     * and only when attachToParent is true, which then requires parent to be non-null.
     */
    @NonNull
    public static ItemChatMessageInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_message_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMessageInBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the id being searched for, so when the nested checks
        // fail it identifies exactly which view was absent.
        int id;
        missingId: {
            // Order is avatar_iv, initials_tv, message_tv, name_tv, time_tv. Because initials_tv
            // is checked, a layout lacking it fails bind even when the other four views exist.
            id = R.id.avatar_iv;
            ShapeableImageView avatarIv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_iv);
            if (avatarIv != null) {
                id = R.id.initials_tv;
                AppCompatTextView initialsTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.initials_tv);
                if (initialsTv != null) {
                    id = R.id.message_tv;
                    AppCompatTextView messageTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.message_tv);
                    if (messageTv != null) {
                        id = R.id.name_tv;
                        AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.name_tv);
                        if (nameTv != null) {
                            id = R.id.time_tv;
                            AppCompatTextView timeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.time_tv);
                            if (timeTv != null) {
                                // Casting the root throws ClassCastException unless the bound view
                                // is a FrameLayout.
                                return new ItemChatMessageInBinding((FrameLayout) rootView, avatarIv, initialsTv,
                                        messageTv, nameTv, timeTv);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only reached after a null lookup; the message uses the package:id/entry resource name of
        // the recorded id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
