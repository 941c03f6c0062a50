package spans;

import android.text.style.CharacterStyle;

/**
 * android.text.style.CharacterStyle's static wrap under the name ConfirmChangesFragment gives it.
 */
public final class SpanCompat {

    private SpanCompat() {
    }

    public static CharacterStyle wrap(CharacterStyle style) {
        return CharacterStyle.wrap(style);
    }
}
