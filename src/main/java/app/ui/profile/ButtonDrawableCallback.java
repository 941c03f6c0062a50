/*
 * Drawable callback that redraws its AyadiButton whenever the drawable asks to be invalidated.
 * Schedule and unschedule requests only have their arguments null-checked and are not forwarded
 * anywhere.
 */
package app.ui.profile;

import android.graphics.drawable.Drawable;

import com.quavolin.shared.ui.custom.AyadiButton;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonDrawableCallback implements Drawable.Callback {
    public final AyadiButton button;

    public ButtonDrawableCallback(AyadiButton button) {
        this.button = button;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        Intrinsics.checkNotNullParameter(who, "who");
        // Invalidating the whole button makes it draw again, so the drawable's new state appears
        // on the next frame.
        button.invalidate();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        Intrinsics.checkNotNullParameter(who, "who");
        Intrinsics.checkNotNullParameter(what, "what");
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        Intrinsics.checkNotNullParameter(who, "who");
        Intrinsics.checkNotNullParameter(what, "what");
    }
}
