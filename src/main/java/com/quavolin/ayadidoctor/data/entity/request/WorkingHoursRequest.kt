/*
 * Gson request body that describes a set of working days plus the working and break time bounds.
 * The day set is written by GsonWorkingDaysAdapter, and every Date field goes through
 * GsonWorkingHourAdapter instead of Gson's default Date handling.
 */
package com.quavolin.ayadidoctor.data.entity.request

import com.quavolin.ayadidoctor.networking.adapters.GsonWorkingDaysAdapter
import com.quavolin.ayadidoctor.networking.adapters.GsonWorkingHourAdapter
import com.quavolin.shared.enums.DayOfWeek

import java.util.Date
import java.util.HashSet

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * The days are kept in a HashSet, so a repeated DayOfWeek is stored only once. Only workingDays
 * has a default (an empty set), so all four nullable Date values must be passed explicitly, even
 * when they are null.
 */
data class WorkingHoursRequest(
    @field:SerializedName("working_days")
    @field:JsonAdapter(GsonWorkingDaysAdapter::class)
    var workingDays: HashSet<DayOfWeek> = hashSetOf(),

    @field:SerializedName("workings_time_start")
    @field:JsonAdapter(GsonWorkingHourAdapter::class)
    var workingsTimeStart: Date?,
    @field:SerializedName("workings_time_end")
    @field:JsonAdapter(GsonWorkingHourAdapter::class)
    var workingsTimeEnd: Date?,

    @field:SerializedName("breaking_time_start")
    @field:JsonAdapter(GsonWorkingHourAdapter::class)
    var breakTimeStart: Date?,

    @field:SerializedName("breaking_time_end")
    @field:JsonAdapter(GsonWorkingHourAdapter::class)
    var breakTimeEnd: Date?
)
