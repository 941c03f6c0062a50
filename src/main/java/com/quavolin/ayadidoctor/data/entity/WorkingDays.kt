package com.quavolin.ayadidoctor.data.entity

/**
 * Stands in for the app's missing mapping of the stored working times to one WorkingDayData per
 * day, keyed and ordered by day id (1 Monday .. 7 Sunday). A day is checked when it has at least
 * one range; its ranges keep the order of the list.
 */
fun List<WorkingTime>.toWorkingDaysMap(): LinkedHashMap<Int, WorkingDayData> {
    val days = LinkedHashMap<Int, WorkingDayData>()
    for (id in 1..7) {
        val hours = filter { it.numOfDay == id }.map { (it.start ?: "") to (it.end ?: "") }
        days[id] = WorkingDayData(id, hours.isNotEmpty(), hours.toMutableList())
    }
    return days
}
