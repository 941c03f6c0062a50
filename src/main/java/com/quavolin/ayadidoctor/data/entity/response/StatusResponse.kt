/*
 * Gson reads the JSON key status into the Boolean property state.
 */
package com.quavolin.ayadidoctor.data.entity.response

import com.google.gson.annotations.SerializedName

data class StatusResponse(
    @field:SerializedName("status")
    val state: Boolean
)
