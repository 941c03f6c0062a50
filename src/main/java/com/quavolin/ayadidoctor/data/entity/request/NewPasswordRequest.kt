package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * The confirmation is kept beside the password; nothing here checks that they match.
 */
data class NewPasswordRequest(
    @field:b_2("password") val password: String,
    @field:b_2("password_confirmation") val passwordConfirmation: String
)
