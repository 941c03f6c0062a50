/*
 * Binds the item_messanger_channel layout, exposing an avatar, message text, name, time and
 * unread-count labels on a ConstraintLayout root. The inflate overloads inflate the layout and
 * forward the root to bind, and bind can also be called on a view inflated elsewhere. bind
 * requires six children, a divider plus the five exposed views. It builds the binding only when
 * all six are found.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavolin.ayadidoctor.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMessangerChannelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatarIv;

    @NonNull
    public final AppCompatTextView messageTv;

    @NonNull
    public final AppCompatTextView nameTv;

    @NonNull
    public final AppCompatTextView timeTv;

    /**
     * Like the other fields, this is filled only through the constructor; when created through
     * bind it points to the view with id unread_count_tv.
     */
    @NonNull
    public final AppCompatTextView unreadCountTv;

    /**
     * Only six of the seven arguments become fields; the dividerView argument is not stored, so
     * callers cannot reach the divider through the binding.
     */
    public ItemMessangerChannelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView avatarIv,
            @NonNull View dividerView,
            @NonNull AppCompatTextView messageTv,
            @NonNull AppCompatTextView nameTv,
            @NonNull AppCompatTextView timeTv,
            @NonNull AppCompatTextView unreadCountTv
    ) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.messageTv = messageTv;
        this.nameTv = nameTv;
        this.timeTv = timeTv;
        this.unreadCountTv = unreadCountTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessangerChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater lets the root get matching layout params, and the false flag
     * defers attaching to addView. Calling with attachToParent true and a null parent fails at
     * addView.
     */
    @NonNull
    public static ItemMessangerChannelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_messanger_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessangerChannelBinding bind(@NonNull View rootView) {
        // id records the lookup in progress, so the exception names exactly the first missing
        // child.
        int id;
        missingId:
        {
            // Order is avatar_iv, divider, message_tv, name_tv, time_tv, unread_count_tv. A row
            // missing both the name and the unread count reports only name_tv.
            id = R.id.avatar_iv;
            ShapeableImageView avatarIv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_iv);
            if (avatarIv != null) {
                id = io.intercom.android.R.id.divider;
                // The divider id comes from a different R class than the other ids, and it is
                // fetched as a plain View, so any view type with that id satisfies the check.
                View divider = ViewBindings.findChildViewById(rootView, io.intercom.android.R.id.divider);
                if (divider != null) {
                    id = R.id.message_tv;
                    AppCompatTextView messageTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.message_tv);
                    if (messageTv != null) {
                        id = R.id.name_tv;
                        AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.name_tv);
                        if (nameTv != null) {
                            id = R.id.time_tv;
                            AppCompatTextView timeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.time_tv);
                            if (timeTv != null) {
                                id = R.id.unread_count_tv;
                                AppCompatTextView unreadCountTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.unread_count_tv);
                                if (unreadCountTv != null) {
                                    // The root cast throws ClassCastException unless bind was
                                    // given a ConstraintLayout.
                                    return new ItemMessangerChannelBinding(
                                            (ConstraintLayout) rootView,
                                            avatarIv,
                                            divider,
                                            messageTv,
                                            nameTv,
                                            timeTv,
                                            unreadCountTv
                                    );
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only after one of the six lookups returned null; the name is printed in
        // package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
