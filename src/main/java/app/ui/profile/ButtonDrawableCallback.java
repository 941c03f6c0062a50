package app.ui.profile;

import android.graphics.drawable.Drawable;

import com.quavolin.shared.ui.custom.AyadiButton;

import runtime.Intrinsics;

/**
 * Redraws the button on every drawable change. Scheduling requests are only null-checked and never
 * posted, so no runnable from the drawable ever runs.
 */
public final class ButtonDrawableCallback implements Drawable.Callback {
    public final AyadiButton button;

    public ButtonDrawableCallback(AyadiButton button) {
        this.button = button;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        Intrinsics.f(who, "who");
        button.invalidate();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        Intrinsics.f(who, "who");
        Intrinsics.f(what, "what");
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        Intrinsics.f(who, "who");
        Intrinsics.f(what, "what");
    }
}
