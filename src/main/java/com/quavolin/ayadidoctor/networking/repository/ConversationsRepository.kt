/*
 * Fetches the user's conversation rooms and a conversations access token by calling a lazily
 * created Conversations request interface, passing each call through safeApiCall and
 * handleResponse so callers get an ApiResult rather than a raw response.
 */
package com.quavolin.ayadidoctor.networking.repository

import api.client.ApiResult
import api.client.handleResponse
import api.client.safeApiCall
import com.quavolin.ayadidoctor.data.entity.response.ConversationRoom
import com.quavolin.ayadidoctor.data.entity.response.ConversationsToken
import com.quavolin.ayadidoctor.networking.ApiClient
import com.quavolin.ayadidoctor.networking.ApiRequest

object ConversationsRepository {

    /**
     * Built on first use through ApiClient and then reused for every later call, so nothing is
     * created until a repository method actually runs.
     */
    private val apiRequests: ApiRequest.Conversations by lazy {
        ApiClient.INSTANCE.instance.create(ApiRequest.Conversations::class.java)
    }

    suspend fun getConversationRooms(): ApiResult<List<ConversationRoom>> = safeApiCall {
        val r = apiRequests.getChannels()
        // r.body()!! throws NullPointerException when r.body() is null.
        handleResponse(r) { ApiResult.Success(r.body()!!) }
    }

    /**
     * Same flow as getConversationRooms, but the response body is returned as a
     * ConversationsToken.
     */
    suspend fun getAccessToken(): ApiResult<ConversationsToken> = safeApiCall {
        val r = apiRequests.getAccessToken()
        handleResponse(r) { ApiResult.Success(r.body()!!) }
    }

}
