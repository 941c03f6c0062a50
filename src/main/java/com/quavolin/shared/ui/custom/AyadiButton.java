/*
 * A Material button that can swap its icon and text for a spinning progress indicator while busy.
 * setLoading saves the current icon and text, shows the spinner and disables clicks. When loading
 * ends, it restores the saved icon and text.
 */
package com.quavolin.shared.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.ui.profile.ButtonDrawableCallback;

public final class AyadiButton extends MaterialButton {

    public boolean loading;
    public String originalText = "";
    public Drawable savedIcon;
    public AyadiButton(Context context, AttributeSet attributeset) {
        super(context, attributeset, 0);
        originalText = getText().toString();
    }

    public final void setLoading(boolean value) {
        // Repeated calls with the same value return early. Otherwise a second setLoading(true)
        // would save the spinner as savedIcon and the empty text as originalText, and the real
        // ones would be lost.
        if (loading == value) {
            return;
        }
        if (value) {
            CircularProgressDrawable loadingIndicatorDrawable = new CircularProgressDrawable(getContext());
            loadingIndicatorDrawable.setStyle(0);
            // Tint the spinner with the button's text colour
            int colors[] = {
                    getCurrentTextColor()
            };
            loadingIndicatorDrawable.setColorSchemeColors(colors);
            loadingIndicatorDrawable.invalidateSelf();
            loadingIndicatorDrawable.start();
            ButtonDrawableCallback callback = new ButtonDrawableCallback(this);
            savedIcon = getIcon();
            setIcon(loadingIndicatorDrawable);
            Drawable drawable = getIcon();
            if (drawable != null) {
                // The callback goes on the icon as read back after setIcon, routing the spinner's
                // animation invalidations to a callback built around this button.
                drawable.setCallback(callback);
            }
            setIconGravity(2);
            originalText = getText().toString();
            setText((CharSequence)"");
            setClickable(false);
        } else {
            setIconGravity(1);
            setText((CharSequence)originalText);
            setClickable(true);
            setIcon(savedIcon);
        }
        loading = value;
    }


}
