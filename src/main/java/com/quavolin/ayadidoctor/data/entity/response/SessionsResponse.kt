/*
 * Wraps a list of Session items with optional links and meta from a JSON response. Keep stops code
 * shrinking from removing or renaming the fields Gson reads.
 */
package com.quavolin.ayadidoctor.data.entity.response

import androidx.annotation.Keep

import com.quavolin.ayadidoctor.data.entity.Links
import com.quavolin.ayadidoctor.data.entity.Meta
import com.quavolin.ayadidoctor.data.entity.Session

import com.google.gson.annotations.SerializedName

@Keep
data class SessionsResponse(
    @SerializedName("data") val sessions: List<Session> = arrayListOf(),
    @SerializedName("links") val links: Links?,
    @SerializedName("meta") val meta: Meta?,
)
