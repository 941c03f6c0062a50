package com.quavolin.ayadidoctor.data.entity.response

import com.quavolin.ayadidoctor.data.entity.Session
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so the class can be built with no arguments.
 */
data class SlotsResponse(
    @field:b_2("sessions")
    var sessions: List<Session> = mutableListOf(),
    @field:b_2("date")
    var date: String = "",
    @field:b_2("next")
    var next: String = ""
)
