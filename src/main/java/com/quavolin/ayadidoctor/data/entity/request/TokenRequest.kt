/*
 * Gson request body that holds a single token string under the JSON key "token".
 */
package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName

data class TokenRequest(
    @field:SerializedName("token") val token: String
)
