package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;


import androidx.appcompat.content.res.AppCompatResources;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

/**
 * Loads a drawable through AppCompat when possible, otherwise through the package context's own
 * resources.
 */
public final class DrawableLoader {
    /**
     * Volatile so a disable on one thread is seen by all; nothing here sets it back to true.
     */
    public static volatile boolean appCompatEnabled = true;

    public static Drawable loadDrawable(Context context,
                                        Context packageContext,
                                        int resourceId,
                                        Resources.Theme theme) {
        try {
            if (appCompatEnabled) {
                // Wrapping applies the given theme so themed attributes resolve against it.
                return AppCompatResources.getDrawable(
                        theme != null ? new ContextThemeWrapper(packageContext, theme) : packageContext,
                        resourceId);
            }
        } catch (NoClassDefFoundError e) {
            // The AppCompat loader is unavailable, don't try it again.
            appCompatEnabled = false;
        } catch (IllegalStateException e) {
            // Only fall back when the drawable comes from another package.
            if (context.getPackageName().equals(packageContext.getPackageName())) {
                // Same-package failures are rethrown, not hidden.
                throw e;
            }
            return ContextCompat.getDrawable(packageContext, resourceId);
        } catch (Resources.NotFoundException e) {
            // Fall back to the package context's own resources.
        }
        // Without a theme, the package context's theme is used.
        if (theme == null) {
            theme = packageContext.getTheme();
        }
        return packageContext.getResources().getDrawable(resourceId, theme);
    }
}
