/*
 * Gson request body that pairs a token with an email and a new password, each under its own
 * lowercase key.
 */
package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @field:SerializedName("token") val token: String,
    @field:SerializedName("password") val password: String,
    @field:SerializedName("email") val email: String
)
