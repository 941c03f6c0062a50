/*
 * Binds the item_chat_message_out layout, exposing a message text and a time label on a
 * FrameLayout root. inflate creates the view and passes it to bind, and bind also works on
 * existing views. The binding is built only when both children are found.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatMessageOutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView messageTv;

    @NonNull
    public final AppCompatTextView timeTv;

    /**
     * Keeps the references as passed; only bind guarantees that they are non-null.
     */
    public ItemChatMessageOutBinding(
            @NonNull FrameLayout rootView, AppCompatTextView messageTv, AppCompatTextView timeTv) {
        this.rootView = rootView;
        this.messageTv = messageTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatMessageOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The flag given to the inflater is always false, and attaching is done by addView, so
     * attachToParent true with a null parent throws there.
     */
    @NonNull
    public static ItemChatMessageOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_message_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatMessageOutBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a failed lookup the exception
        // names message_tv or time_tv, whichever was missing first.
        int id;
        missingId: {
            id = R.id.message_tv;
            AppCompatTextView messageTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.message_tv);
            if (messageTv != null) {
                id = R.id.time_tv;
                AppCompatTextView timeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.time_tv);
                if (timeTv != null) {
                    // Throws ClassCastException if the root passed to bind is not a FrameLayout.
                    return new ItemChatMessageOutBinding((FrameLayout) rootView, messageTv, timeTv);
                }
            }
            break missingId;
        }
        // Reached when either lookup returned null, with the resource name given in
        // package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
