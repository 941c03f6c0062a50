/*
 * Server error body; defaults let responses that omit any field still decode.
 */
package com.twilio.conversations.util

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorResponse(
    val message: String = "",
    val code: Int = 0,
    val params: Params? = null
)
