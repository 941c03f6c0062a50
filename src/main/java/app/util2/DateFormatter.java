/*
 * Formats and parses dates and times for display and for exchange with the server, creating a new
 * SimpleDateFormat on each call. Display formats take their locale from LocaleConfig.languageCode.
 * The server and seconds formats use a fixed US locale, with UTC for the server date-time and for
 * parseTimeUtc. The hour style comes from the shared is24Hour flag, which updateIs24HourFormat
 * copies from the device setting; until that call it stays true.
 */
package app.util2;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter {
    /**
     * Read by the mask-2 path of formatTime$default and by formatHour.
     */
    public static boolean is24Hour = true;
    public static final DateFormatter instance = new DateFormatter();
    public static final DateFormatter INSTANCE = instance;

    // bit 2 of mask: use the device hour format, bit 4: use the app language
    public static String formatTime$default(DateFormatter dateFormatter, Date date, boolean use24Hour, Locale locale, int mask) {
        if ((mask & 2) != 0) {
            use24Hour = is24Hour;
        }
        if ((mask & 4) != 0) {
            locale = new Locale(LocaleConfig.languageCode);
        }
        if (date != null) {
            // For 14:05 this gives "14:05" or, in English, "02:05 PM".
            String formatted = new SimpleDateFormat(use24Hour ? "HH:mm" : "hh:mm a", locale).format(date);
            if (formatted != null) {
                return formatted;
            }
        }
        // A null date gives an empty string.
        return "";
    }

    /**
     * The time of day in the device's hour format and the app language, as formatTime$default
     * gives it with mask 6. The two names are those the callers use.
     */
    public final String formatTime(Date date) {
        // Mask 6 sets both bits, so the false and null passed here are replaced.
        return formatTime$default(this, date, false, null, 6);
    }

    public final String format(Date date) {
        return formatTime(date);
    }

    /** The day of date ("Monday, Mar 04"), as the chat's date headers show it. */
    public final String formatDate(Date date) {
        return getWeekdayDateFormat().format(date);
    }

    // The same as formatTime$default, under the name the adapters give it.
    public static String formatDate(DateFormatter dateFormatter, Date date, boolean use24Hour, Locale locale, int mask) {
        return formatTime$default(dateFormatter, date, use24Hour, locale, mask);
    }

    public final String formatTimeWithSeconds(Date date) {
        // Uses a fixed US locale and a 24-hour pattern, ignoring both the app language and
        // is24Hour.
        String formatted = new SimpleDateFormat("HH:mm:ss", Locale.US).format(date);
        return formatted == null ? "" : formatted;
    }

    public final String formatDateRange(Date date, Date endDate) {
        if (endDate == null) {
            // With no end date, only the start is shown, as month and day.
            return new SimpleDateFormat("MMM dd", new Locale(LocaleConfig.languageCode)).format(date);
        }
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(date);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(endDate);
        // Fields 2 and 1 are Calendar.MONTH and Calendar.YEAR, so the same month in another year
        // counts as different.
        boolean sameMonth = startCal.get(2) == endCal.get(2) && startCal.get(1) == endCal.get(1);
        String startMonth = this.getMonthFormat().format(date);
        String startDay = this.getDayFormat().format(date);
        String result;
        // The same month gives "Mar 04-09"; otherwise both months appear, as in "Mar 30 - Apr 02".
        if (sameMonth) {
            String endDay = this.getDayFormat().format(endDate);
            result = startMonth + ' ' + startDay + '-' + endDay;
        } else {
            String endMonth = this.getMonthFormat().format(endDate);
            String endDay = this.getDayFormat().format(endDate);
            result = startMonth + ' ' + startDay + " - " + endMonth + ' ' + endDay;
        }
        return result;
    }

    public final String formatHour(Date date) {
        // Reads is24Hour directly: 14:00 gives "14" or, in English, "02 PM", and a null date gives
        // an empty string.
        String formatted = date == null ? null : new SimpleDateFormat(is24Hour ? "HH" : "hh a", new Locale(LocaleConfig.languageCode)).format(date);
        if (formatted == null) {
            formatted = "";
        }
        return formatted;
    }

    /**
     * Each getter returns a new formatter, so no formatter instance is shared between calls.
     */
    public final SimpleDateFormat getDayFormat() {
        return new SimpleDateFormat("dd", new Locale(LocaleConfig.languageCode));
    }

    public final SimpleDateFormat getWeekdayDateFormat() {
        return new SimpleDateFormat("EEEE, MMM dd", new Locale(LocaleConfig.languageCode));
    }

    public final SimpleDateFormat getMonthFormat() {
        return new SimpleDateFormat("MMM", new Locale(LocaleConfig.languageCode));
    }

    public final Date parseTime(String time) {
        Date date = null;
        if (time != null) {
            // Parses in the device time zone; only hour, minute and second come from the text, so
            // the day part is the formatter's default.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
            try {
                date = sdf.parse(time);
            }
            catch (ParseException exception) {
                // A parse failure is logged and yields null, as does a null input.
                Log.e("h3.d", "Error parsing time from server");
                date = null;
            }
        }
        return date;
    }

    public final Date toDate(String time) {
        return parseTime(time);
    }

    public final Date parseTimeUtc(String time) {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // Same pattern as parseTime but read in UTC, and the exception is logged with the message.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            date = sdf.parse(time);
        }
        catch (ParseException exception) {
            Log.e("h3.d", "Error parsing time from server", exception);
            date = null;
        }
        return date;
    }

    public final String formatWeekdayDate(Date date) {
        String formatted = date == null ? null : DateFormatter.instance.getWeekdayDateFormat().format(date);
        if (formatted == null) {
            formatted = "";
        }
        return formatted;
    }

    public final SimpleDateFormat getServerDateTimeFormat() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Server timestamps are written in UTC as "yyyy-MM-dd HH:mm:ss".
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat;
    }

    public final String formatServerDateTime(Date date) {
        // A null date gives an empty string.
        String formatted = date == null ? null : instance.getServerDateTimeFormat().format(date);
        if (formatted == null) {
            formatted = "";
        }
        return formatted;
    }

    public final void updateIs24HourFormat(Context context) {
        // Call this before formatting so that is24Hour follows the device setting.
        is24Hour = DateFormat.is24HourFormat(context);
    }
}
