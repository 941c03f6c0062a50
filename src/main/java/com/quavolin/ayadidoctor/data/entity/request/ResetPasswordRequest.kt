package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Token, password and email are kept as given; no field is checked here.
 */
data class ResetPasswordRequest(
    @field:b_2("token") val token: String,
    @field:b_2("password") val password: String,
    @field:b_2("email") val email: String
)
