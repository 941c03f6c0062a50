package of;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions (kotlin.text.StringsKt) under the names that the files give them; the
 * last int is the mask of the arguments left at their defaults, which are the values passed.
 */
public final class m_2 {

    private m_2() {
    }

    public static boolean Y(String text, String prefix, boolean ignoreCase, int defaults) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static int f0(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    public static CharSequence z0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
