/*
 * Maps any Throwable to a ConversationsException carrying an ErrorInfo. Existing
 * ConversationsExceptions pass through unchanged, cancellations become Cancelled, and Ktor HTTP
 * response errors are parsed for status and server error details. The Result extension applies
 * this mapping when unwrapping a failure.
 */
package com.twilio.conversations.util

import com.twilio.conversations.ErrorInfo
import io.ktor.client.call.receive
import io.ktor.client.features.ResponseException
import java.util.concurrent.CancellationException

internal suspend fun Throwable.toConversationsException(reason: ErrorReason): ConversationsException {
    return when (this) {
        is ConversationsException -> this
        is CancellationException -> ConversationsException(ErrorInfo(ErrorReason.Cancelled), this)
        is ResponseException -> {
            val logger = LoggerKt.getLogger(this)
            val rawResponse = response.receive<String>()
            logger.e("Request error with response: $rawResponse")
            val errorResponse = response.receive<ErrorResponse>()
            // The auth service code from params, when present, takes precedence over the top-level
            // error code.
            val errorInfo = ErrorInfo(
                reason,
                response.status.value,
                errorResponse.params?.authServiceCode ?: errorResponse.code,
                errorResponse.message
            )
            ConversationsException(errorInfo, this)
        }
        else -> ConversationsException(ErrorInfo(reason), this)
    }
}

internal suspend fun <T> Result<T>.getOrThrowConversationsException(reason: ErrorReason): T =
    getOrElse { throw it.toConversationsException(reason) }
