package app.util;

import android.text.style.CharacterStyle;

/**
 * android.text.style.CharacterStyle's static wrap under the name PreviewSelectTypeFragment gives it.
 */
public final class Spans {

    private Spans() {
    }

    public static CharacterStyle wrap(CharacterStyle style) {
        return CharacterStyle.wrap(style);
    }
}
