/*
 * Gson fills in the sessions, date and next values; because every property has a default, a key
 * missing from the JSON leaves its value empty.
 */
package com.quavolin.ayadidoctor.data.entity.response

import com.quavolin.ayadidoctor.data.entity.Session
import com.google.gson.annotations.SerializedName

data class SlotsResponse(
    @field:SerializedName("sessions")
    var sessions: List<Session> = mutableListOf(),
    @field:SerializedName("date")
    var date: String = "",
    @field:SerializedName("next")
    var next: String = ""
)
