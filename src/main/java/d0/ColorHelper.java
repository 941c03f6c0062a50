package d0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * AndroidX's ContextCompat under the names that the files give it.
 */
public final class ColorHelper {
    public static final Object LOCK = new Object();

    private ColorHelper() {
    }

    public static final class ColorCompat {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
