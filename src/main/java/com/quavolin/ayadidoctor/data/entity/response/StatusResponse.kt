package com.quavolin.ayadidoctor.data.entity.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * state has no default, so every construction must pass a value.
 */
data class StatusResponse(
    @field:b_2("status")
    val state: Boolean
)
