/*
 * One slot entry: a type string and a session start string, serialized as "type" and
 * "session_start".
 */
package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName

data class SlotRequest(
    @field:SerializedName("type") val type: String,
    @field:SerializedName("session_start") val sessionStart: String
)
