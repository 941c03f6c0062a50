/*
 * Carries one optional auth_service_code integer for kotlinx.serialization, decoding to null when
 * absent.
 */
package com.twilio.conversations.util

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Params (
    @SerialName("auth_service_code")
    val authServiceCode: Int? = null
)
