package of;

/**
 * Kotlin's string functions (kotlin.text.StringsKt) under the names that the files give them; the
 * last int is the mask of the arguments left at their defaults, which are the values passed.
 */
public final class StringsKt {

    private StringsKt() {
    }

    public static int f0(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}
