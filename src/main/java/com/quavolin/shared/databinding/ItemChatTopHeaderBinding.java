/*
 * Binds the item_chat_top_header layout, exposing an image and a text view on a LinearLayoutCompat
 * root. inflate creates the view from the layout and passes it to bind, which can also wrap an
 * existing view. bind requires three children, a divider, the image and the text. It builds the
 * binding only when all three are found and throws otherwise.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import io.intercom.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatTopHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Only rootView, imageView and textView are stored as fields, so the view passed as guideline
     * is not reachable from the binding.
     */
    public ItemChatTopHeaderBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull View guideline,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout id here is fully qualified, while the view ids in bind use both the imported R
     * class and the fully qualified one. parent supplies layout params to the inflater, and
     * addView attaches the root only when attachToParent is true.
     */
    @NonNull
    public static ItemChatTopHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(com.quavolin.ayadidoctor.R.layout.item_chat_top_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatTopHeaderBinding bind(@NonNull View rootView) {
        // Set to each id right before its lookup, so the exception reports the first child that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.divider;
            // Looked up as a plain View with no cast, so any view type carrying this id satisfies
            // the check.
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider != null) {
                id = com.quavolin.ayadidoctor.R.id.image_view;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, com.quavolin.ayadidoctor.R.id.image_view);
                if (imageView != null) {
                    id = com.quavolin.ayadidoctor.R.id.text_view;
                    AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.quavolin.ayadidoctor.R.id.text_view);
                    if (textView != null) {
                        // The root cast throws ClassCastException unless the bound view is a
                        // LinearLayoutCompat.
                        return new ItemChatTopHeaderBinding(
                                (LinearLayoutCompat) rootView,
                                divider,
                                imageView,
                                textView
                        );
                    }
                }
            }
            break missingId;
        }
        // Only reached after a failed lookup; getResourceName reports the id in package:id/entry
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
