package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries one password string as given; nothing here checks it is non-empty.
 */
data class CheckPasswordRequest(
    @field:b_2("password") val password: String
)
