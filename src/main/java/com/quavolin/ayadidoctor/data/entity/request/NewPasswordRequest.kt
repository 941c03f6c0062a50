/*
 * Gson request body that sends a new password with its confirmation, the latter under the
 * snake_case key "password_confirmation".
 */
package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName

data class NewPasswordRequest(
    @field:SerializedName("password") val password: String,
    @field:SerializedName("password_confirmation") val passwordConfirmation: String
)
