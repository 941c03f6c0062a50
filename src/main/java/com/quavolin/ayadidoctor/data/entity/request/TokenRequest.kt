package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds one token string exactly as passed in, with no checks.
 */
data class TokenRequest(
    @field:b_2("token") val token: String
)
