/*
 * Sends slot create, delete and update requests to the server and wraps each outcome in ApiResult.
 * All three methods use one shared service, call it inside safeApiCall, and pass the raw response
 * to handleResponse with a block that wraps the body as Success.
 */
package com.quavolin.ayadidoctor.networking.repository

import api.client.ApiResult
import api.client.handleResponse
import api.client.safeApiCall
import com.quavolin.ayadidoctor.data.entity.request.SlotsCreateRequest
import com.quavolin.ayadidoctor.data.entity.request.SlotsDeleteRequest
import com.quavolin.ayadidoctor.data.entity.request.SlotsUpdateRequest
import com.quavolin.ayadidoctor.networking.ApiClient
import com.quavolin.ayadidoctor.networking.ApiRequest
import body.ActionResponse as SlotsResponse

object SlotsRepository {

    /**
     * The service is built once, on the first call to any method; Kotlin's default lazy mode
     * synchronizes that creation across threads.
     */
    private val api: ApiRequest.Slots by lazy {
        ApiClient.INSTANCE.instance.create(ApiRequest.Slots::class.java)
    }

    suspend fun createSlots(
        request: SlotsCreateRequest
    ): ApiResult<SlotsResponse> = safeApiCall {

        val response = api.createSlots(request)

        handleResponse(response) {
            // The !! throws NullPointerException inside the safeApiCall block when response.body() is
            // null.
            ApiResult.Success(response.body()!!)
        }
    }

    suspend fun deleteSlots(
        request: SlotsDeleteRequest
    ): ApiResult<SlotsResponse> = safeApiCall {

        val response = api.deleteSlots(request)

        handleResponse(response) {
            ApiResult.Success(response.body()!!)
        }
    }

    /**
     * Follows the same flow as createSlots, with only the request type and endpoint differing.
     */
    suspend fun updateSlots(
        request: SlotsUpdateRequest
    ): ApiResult<SlotsResponse> = safeApiCall {

        val response = api.updateSlots(request)

        handleResponse(response) {
            ApiResult.Success(response.body()!!)
        }
    }
}
