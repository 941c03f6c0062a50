/*
 * Weekdays, each with a fixed day number and a plural title string resource.
 */
package com.quavolin.shared.enums;

import com.quavolin.ayadidoctor.R;

/**
 * Declaration starts with Sunday, so ordinal() differs from dayNumber: SUNDAY has ordinal 0 but
 * dayNumber 7.
 */
public enum DayOfWeek {
    // Day numbers start with Monday = 1; Sunday is 7
    SUNDAY(7, R.string.sundays),
    MONDAY(1, R.string.mondays),
    TUESDAY(2, R.string.tuesdays),
    WEDNESDAY(3, R.string.wednesdays),
    THURSDAY(4, R.string.thursdays),
    FRIDAY(5, R.string.fridays),
    SATURDAY(6, R.string.saturdays);

    public final int dayNumber;
    public final int titleRes;

    DayOfWeek(int dayNumber, int titleRes) {
        this.dayNumber = dayNumber;
        this.titleRes = titleRes;
    }
}
