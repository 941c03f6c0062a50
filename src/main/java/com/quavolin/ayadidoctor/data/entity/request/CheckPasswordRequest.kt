/*
 * Gson request body that carries a single password string under the JSON key "password".
 */
package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName

data class CheckPasswordRequest(
    @field:SerializedName("password") val password: String
)
