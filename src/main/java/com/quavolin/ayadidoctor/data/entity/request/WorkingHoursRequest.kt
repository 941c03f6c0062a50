package com.quavolin.ayadidoctor.data.entity.request

import com.quavolin.ayadidoctor.networking.adapters.GsonWorkingDaysAdapter
import com.quavolin.ayadidoctor.networking.adapters.GsonWorkingHourAdapter
import com.quavolin.shared.enums.DayOfWeek

import java.util.Date
import java.util.HashSet

import com.google.gson.annotations.JsonAdapter as a_2
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only workingDays has a default, so the four nullable Dates must still be passed, even as null.
 * The set keeps each day at most once.
 */
data class WorkingHoursRequest(
    @field:b_2("working_days")
    @field:a_2(GsonWorkingDaysAdapter::class)
    var workingDays: HashSet<DayOfWeek> = hashSetOf(),

    @field:b_2("workings_time_start")
    @field:a_2(GsonWorkingHourAdapter::class)
    var workingsTimeStart: Date?,
    @field:b_2("workings_time_end")
    @field:a_2(GsonWorkingHourAdapter::class)
    var workingsTimeEnd: Date?,

    @field:b_2("breaking_time_start")
    @field:a_2(GsonWorkingHourAdapter::class)
    var breakTimeStart: Date?,

    @field:b_2("breaking_time_end")
    @field:a_2(GsonWorkingHourAdapter::class)
    var breakTimeEnd: Date?
)
