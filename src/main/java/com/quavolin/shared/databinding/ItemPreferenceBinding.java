/*
 * Binds the item_preference layout, exposing a trailing icon, a subtitle and a title on a
 * FrameLayout root. The inflate overloads inflate the layout and hand the root to bind, which can
 * also be called directly on an existing view. bind returns a binding only when all three children
 * are found. Otherwise it throws and names the first missing one.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.quavolin.ayadidoctor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPreferenceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView navigateNextIcon;

    @NonNull
    public final AppCompatTextView subTitleTv;

    @NonNull
    public final AppCompatTextView titleTv;

    /**
     * Stores the given references without validation; only bind ensures they are non-null.
     */
    public ItemPreferenceBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView navigateNextIcon,
            @NonNull AppCompatTextView subTitleTv,
            @NonNull AppCompatTextView titleTv
    ) {
        this.rootView = rootView;
        this.navigateNextIcon = navigateNextIcon;
        this.subTitleTv = subTitleTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent for layout params but does not attach the view. addView does the
     * attaching when attachToParent is true, which needs parent to be non-null.
     */
    @NonNull
    public static ItemPreferenceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPreferenceBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failure it names the missing view.
        int id;
        missingId:
        {
            // Lookups run in order navigate_next_icon, sub_title_tv, title_tv, so a layout lacking
            // both the subtitle and the title reports sub_title_tv.
            id = R.id.navigate_next_icon;
            AppCompatImageView navigateNextIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.navigate_next_icon);
            if (navigateNextIcon != null) {
                id = R.id.sub_title_tv;
                AppCompatTextView subTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.sub_title_tv);
                if (subTitleTv != null) {
                    id = R.id.title_tv;
                    AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
                    if (titleTv != null) {
                        // The root cast throws ClassCastException when the bound view is not a
                        // FrameLayout.
                        return new ItemPreferenceBinding(
                                (FrameLayout) rootView,
                                navigateNextIcon,
                                subTitleTv,
                                titleTv
                        );
                    }
                }
            }
            break missingId;
        }
        // Reached only after a null lookup; getResourceName reports the id in package:id/entry
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
