/*
 * A singleton fetches an access token and the conversation room list from ConversationsRepository
 * for its base manager. Each fetch turns a failed call into a Crashlytics report plus a fallback
 * value instead of throwing.
 */
package com.quavolin.ayadidoctor.utils

import app.conversations.BaseConversationsManager
import api.client.ApiResult
import com.quavolin.ayadidoctor.data.entity.response.ConversationRoom
import com.quavolin.ayadidoctor.networking.repository.ConversationsRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics as ErrorReporter

object ConversationsManager : BaseConversationsManager<ConversationRoom>() {
    override var accessToken: String? = null

    override var cachedRooms: MutableList<ConversationRoom> = mutableListOf()

    override suspend fun updateAccessToken(): String? {
        return when (val result = ConversationsRepository.getAccessToken()) {
            is ApiResult.Success -> {
                result.data.token
            }

            is ApiResult.Failure -> {
                // The Throwable carries only the API error message and is created here, so the
                // recorded stack trace points at this line.
                ErrorReporter.getInstance().recordException(Throwable(result.apiError.message))
                null
            }
        }
    }

    override suspend fun updateConversationRooms(): MutableList<ConversationRoom> {
        return when (val result = ConversationsRepository.getConversationRooms()) {
            is ApiResult.Success -> {
                result.data.toMutableList()
            }

            is ApiResult.Failure -> {
                ErrorReporter.getInstance().recordException(Throwable(result.apiError.message))
                // Callers cannot tell this fallback apart from an account with no rooms.
                mutableListOf()
            }
        }
    }

}
