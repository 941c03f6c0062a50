package app.util2;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
    public static final Date getToday() {
        Date time = DateUtils.getTodayCalendar().getTime();
        return time;
    }

    /**
     * Zeroing the hour, minute, second and millisecond gives local midnight at the start of today.
     */
    public static final Calendar getTodayCalendar() {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance;
    }

    public static final boolean isSameDayCalendar(Calendar calendar1, Calendar calendar2) {
        // Day of year and year must both match, so the same day in different years is not the
        // same day.
        return calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    public static final boolean isSameDay(Date day1, Date day2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(day1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(day2);
        return DateUtils.isSameDayCalendar(calendar1, calendar2);
    }

    public static final boolean isTomorrow(Date data) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        Calendar tomorrowCal = Calendar.getInstance();
        tomorrowCal.setTimeInMillis(System.currentTimeMillis());
        // add() rolls over month and year, so Dec 31 plus one day becomes Jan 1.
        tomorrowCal.add(Calendar.DATE, 1);
        return DateUtils.isSameDayCalendar(calendar, tomorrowCal);
    }

    public static final boolean isYesterday(Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        Calendar yesterdayCal = Calendar.getInstance();
        yesterdayCal.setTimeInMillis(System.currentTimeMillis());
        // Subtracting one day also rolls back across month and year boundaries.
        yesterdayCal.add(Calendar.DATE, -1);
        return DateUtils.isSameDayCalendar(calendar, yesterdayCal);
    }
}
