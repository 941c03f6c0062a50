package f0;

import androidx.core.graphics.ColorUtils;

/**
 * AndroidX's ColorUtils under the names that the files give it.
 */
public final class a_2 {

    private a_2() {
    }

    public static int i(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static int e(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
