/*
 * Gson request body that wraps one email string under the JSON key "email".
 */
package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName

data class EmailRequest(
    @field:SerializedName("email") val email: String
)
