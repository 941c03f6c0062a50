/*
 * Tracks whether one weekday is selected and its list of start/end hour pairs, and resolves the
 * day's display string.
 */
package com.quavolin.ayadidoctor.data.entity

import com.quavolin.ayadidoctor.R

data class WorkingDayData(
    val id: Int,
    var isChecked: Boolean = false,
    val workingHours: MutableList<Pair<String, String>> = mutableListOf()
) {
    /**
     * Maps id 1 to Monday through 7 to Sunday; any other id returns -1, which is not a valid
     * resource.
     */
    fun getLocaleRes(): Int {
        return when (id) {
            1 -> R.string.mondays
            2 -> R.string.tuesdays
            3 -> R.string.wednesdays
            4 -> R.string.thursdays
            5 -> R.string.fridays
            6 -> R.string.saturdays
            7 -> R.string.sundays
            else -> -1
        }
    }
}
