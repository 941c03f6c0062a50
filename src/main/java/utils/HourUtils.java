package utils;

import android.view.View;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.viewbinding.ViewBindings;

/**
 * AndroidX's ViewBindings.findChildViewById under the names that the binding classes give it.
 * Also the app's hour and language-name helpers that InitialSymptomsAdapter names here.
 */
public class HourUtils {

    protected HourUtils() {
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findRequiredView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findOptionalView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The hour of the day, 0 to 23. */
    public static int hourOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /** A language name as sent, with its first letter in capitals: "french" gives "French". */
    public static String languageName(String language) {
        return language.isEmpty() ? language : language.substring(0, 1).toUpperCase(Locale.ROOT) + language.substring(1);
    }
}
