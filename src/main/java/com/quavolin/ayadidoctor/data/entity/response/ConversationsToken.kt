/*
 * Wraps the token string that Gson reads from the token JSON key.
 */
package com.quavolin.ayadidoctor.data.entity.response

import com.google.gson.annotations.SerializedName

data class ConversationsToken(
    @field:SerializedName("token")
    val token: String
)
