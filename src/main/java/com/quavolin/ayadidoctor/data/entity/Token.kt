/*
 * Gson binding for the access_token, token_type and expires_in JSON keys; @Keep preserves the
 * class under code shrinking.
 */
package com.quavolin.ayadidoctor.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Token(

    @SerializedName("access_token") var accessToken: String = "",
    @SerializedName("token_type") var tokenType: String = "",
    @SerializedName("expires_in") var expiresIn: Long = 0L
)
