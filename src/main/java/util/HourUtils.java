package util;

/**
 * AndroidX's ViewBindings.findChildViewById under the names that the binding classes give it (the
 * members of utils.HourUtils), and Kotlin's String.capitalize.
 */
public final class HourUtils extends utils.HourUtils {

    private HourUtils() {
    }

    /** Kotlin's String.capitalize under the name LanguageLabelMapper gives it. */
    public static String format(String text) {
        return kotlin.text.StringsKt.capitalize(text);
    }
}
