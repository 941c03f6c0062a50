package com.quavolin.ayadidoctor.data.entity.response

import lc.b_2

/**
 * Holds one non-null token string taken from the token key.
 */
data class ConversationsToken(
    @field:b_2("token")
    val token: String
)
