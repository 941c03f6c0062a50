/*
 * Gson login body whose email and password are mutable, default to empty strings, and can be
 * reassigned after construction.
 */
package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @field:SerializedName("email") var email: String = "",
    @field:SerializedName("password") var password: String = ""
)
