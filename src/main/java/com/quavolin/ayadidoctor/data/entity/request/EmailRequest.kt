package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds one email string exactly as passed; its format is not validated here.
 */
data class EmailRequest(
    @field:b_2("email") val email: String
)
