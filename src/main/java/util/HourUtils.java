package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * AndroidX's ViewBindings.findChildViewById under the names that the binding classes give it.
 */
public final class HourUtils {

    private HourUtils() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findRequiredView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Kotlin's String.capitalize under the name LanguageLabelMapper gives it. */
    public static String format(String text) {
        return kotlin.text.StringsKt.capitalize(text);
    }
}
