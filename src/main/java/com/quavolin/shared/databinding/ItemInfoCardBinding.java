/*
 * Binds the item_info_card layout, exposing an icon, a message text and a second text view on a
 * ConstraintLayout root. inflate builds the view and passes it to bind, and bind can also wrap an
 * existing view. bind looks up the three children and throws on the first one missing.
 */
package com.quavolin.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavolin.ayadidoctor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInfoCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final TextView msgTv;

    @NonNull
    public final TextView turnOnTv;

    /**
     * Assigns the references without checks, so only bind guarantees that they are present.
     */
    public ItemInfoCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconIv,
            @NonNull TextView msgTv,
            @NonNull TextView turnOnTv
    ) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.msgTv = msgTv;
        this.turnOnTv = turnOnTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent for layout params but never attaches. addView attaches when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ItemInfoCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_info_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInfoCardBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a failure it names the missing child in the
        // order icon_iv, msg_tv, turn_on_tv.
        int id;
        missingId:
        {
            id = R.id.icon_iv;
            // Children are cast to the framework ImageView and TextView types, so any subclass
            // placed in the layout under these ids passes the cast.
            ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_iv);
            if (iconIv != null) {
                id = R.id.msg_tv;
                TextView msgTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.msg_tv);
                if (msgTv != null) {
                    id = R.id.turn_on_tv;
                    TextView turnOnTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.turn_on_tv);
                    if (turnOnTv != null) {
                        // Throws ClassCastException if the bound root is not a ConstraintLayout.
                        return new ItemInfoCardBinding(
                                (ConstraintLayout) rootView,
                                iconIv,
                                msgTv,
                                turnOnTv
                        );
                    }
                }
            }
            break missingId;
        }
        // Runs only after a failed lookup; the message carries the resource name in
        // package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
