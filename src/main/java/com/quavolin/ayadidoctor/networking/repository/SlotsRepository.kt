package com.quavolin.ayadidoctor.networking.repository

import api.client.ApiResult
import apiclient.handleResponse
import apiclient.safeApiCall
import com.quavolin.ayadidoctor.data.entity.request.SlotsCreateRequest
import com.quavolin.ayadidoctor.data.entity.request.SlotsDeleteRequest
import com.quavolin.ayadidoctor.data.entity.request.SlotsUpdateRequest
import com.quavolin.ayadidoctor.networking.ApiClient
import com.quavolin.ayadidoctor.networking.ApiRequest
import model.SlotsResponse

object SlotsRepository {

    /**
     * Built on first use, so no service is created until a slot call runs; Kotlin's default lazy
     * is synchronized, so concurrent first calls share one instance.
     */
    private val api: ApiRequest.Slots by lazy {
        ApiClient.getInstance().b(ApiRequest.Slots::class.java)
    }

    suspend fun createSlots(
        request: SlotsCreateRequest
    ): ApiResult<SlotsResponse> = safeApiCall {

        val response = api.createSlots(request)

        handleResponse(response) {
            // The !! throws NullPointerException inside the safeApiCall block when response.b is
            // null.
            ApiResult.Success(response.b!!)
        }
    }

    suspend fun deleteSlots(
        request: SlotsDeleteRequest
    ): ApiResult<SlotsResponse> = safeApiCall {

        val response = api.deleteSlots(request)

        handleResponse(response) {
            ApiResult.Success(response.b!!)
        }
    }

    suspend fun updateSlots(
        request: SlotsUpdateRequest
    ): ApiResult<SlotsResponse> = safeApiCall {

        val response = api.updateSlots(request)

        handleResponse(response) {
            ApiResult.Success(response.b!!)
        }
    }
}
