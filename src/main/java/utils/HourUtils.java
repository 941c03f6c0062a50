package utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The app's hour and language-name helpers that InitialSymptomsAdapter names here.
 */
public final class HourUtils {

    private HourUtils() {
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
