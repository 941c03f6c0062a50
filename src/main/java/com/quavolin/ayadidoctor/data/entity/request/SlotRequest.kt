package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * sessionStart is a plain String, so its format is whatever the caller builds.
 */
data class SlotRequest(
    @field:b_2("type") val type: String,
    @field:b_2("session_start") val sessionStart: String
)
