package com.quavolin.ayadidoctor.data.entity.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds one non-null token string taken from the token key.
 */
data class ConversationsToken(
    @field:b_2("token")
    val token: String
)
