package app.ui.color;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * AndroidX's ContextCompat under the names that the files give it.
 */
public final class ColorHelper {
    public static final Object INSTANCE = new Object();

    private ColorHelper() {
    }

    public static final class ColorResolver {
        public static int resolveColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class DrawableResolver {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
