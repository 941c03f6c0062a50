package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are vars defaulting to empty strings, so it can be filled in later.
 */
data class LoginRequest(
    @field:b_2("email") var email: String = "",
    @field:b_2("password") var password: String = ""
)
