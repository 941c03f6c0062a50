package dateutils

import java.util.Calendar
import java.util.Date

/** Stands in for the app's missing date helper: the hour of day of a date, 0 for none. */
fun Date?.hourOf(): Int = this?.let { Calendar.getInstance().apply { time = it }.get(Calendar.HOUR_OF_DAY) } ?: 0
