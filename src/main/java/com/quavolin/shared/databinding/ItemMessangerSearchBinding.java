/*
 * Binds the item_messanger_search layout on a FrameLayout root. inflate builds the view and passes
 * it to bind, which requires a child with id search_edit_text. The binding exposes only the root.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavolin.ayadidoctor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMessangerSearchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Only rootView is stored; the layout and searchEditText arguments are not kept in any field.
     */
    public ItemMessangerSearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
                                      @NonNull EditText searchEditText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessangerSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params to the inflater. addView attaches the root when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ItemMessangerSearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_messanger_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessangerSearchBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root that is not a FrameLayout fails with
        // ClassCastException even when the edit text exists.
        FrameLayout rootView1 = (FrameLayout) rootView;
        EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.search_edit_text);
        // With a single required child, a plain if replaces the labeled block and id variable used
        // in the other bindings.
        if (searchEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_edit_text)));
        } else {
            // The same FrameLayout is passed as both the root and the layout argument.
            return new ItemMessangerSearchBinding(rootView1, rootView1, searchEditText);
        }
    }
}
