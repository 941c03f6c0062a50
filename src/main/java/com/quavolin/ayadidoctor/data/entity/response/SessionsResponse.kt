package com.quavolin.ayadidoctor.data.entity.response

import androidx.annotation.Keep

import com.quavolin.ayadidoctor.data.entity.Links
import com.quavolin.ayadidoctor.data.entity.Meta
import com.quavolin.ayadidoctor.data.entity.Session

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only sessions has a default. links and meta must always be passed, even when null.
 */
@Keep
data class SessionsResponse(
    @b_2("data") val sessions: List<Session> = arrayListOf(),
    @b_2("links") val links: Links?,
    @b_2("meta") val meta: Meta?,
)
