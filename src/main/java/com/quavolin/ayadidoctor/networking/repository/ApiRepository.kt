/*
 * Exposes suspend functions that each forward their arguments to the ApiRequest.Api service and
 * return the ApiResult produced by safeApiCall. Inside every call, the raw response goes to
 * handleResponse together with a lambda that builds ApiResult.Success. That lambda uses the
 * non-null-asserted body in every function except deleteSession, which yields Unit. The service is
 * created on first use and shared by all functions, so callers need no setup or call order.
 */
package com.quavolin.ayadidoctor.networking.repository

import api.client.ApiResult
import api.client.handleResponse
import api.client.safeApiCall
import com.quavolin.ayadidoctor.data.entity.request.SlotRequest
import com.quavolin.ayadidoctor.data.entity.request.TokenRequest
import com.quavolin.ayadidoctor.data.enums.SlotStatus
import com.quavolin.ayadidoctor.networking.ApiClient
import com.quavolin.ayadidoctor.networking.ApiRequest
import java.util.Locale

object ApiRepository {

    // API service, created once on first use
    private val API_REQUESTS by lazy { ApiClient.INSTANCE.instance.create(ApiRequest.Api::class.java) }

    suspend fun publishSlot(slotRequest: SlotRequest) = safeApiCall {
        val response = API_REQUESTS.publishSlot(slotRequest)
        handleResponse(response) {
            ApiResult.Success(response.body()!!)
        }
    }

    suspend fun getPastSessions(slotStatus: SlotStatus , page : Int?) = safeApiCall {
        // The enum constant's name is lowercased with the default locale before sending, so a
        // constant named ABC goes out as "abc"; page may be null and is forwarded as is.
        val response = API_REQUESTS.getPastSessions(slotStatus.name.lowercase(Locale.getDefault()) , page)
        handleResponse(response) {
            ApiResult.Success(response.body()!!)
        }
    }

    suspend fun getUpcomingSessions(slotStatus: SlotStatus,  page : Int?) = safeApiCall {
        val response = API_REQUESTS.getUpcomingSessions(slotStatus.name.lowercase(Locale.getDefault()),  page)
        handleResponse(response) {
            ApiResult.Success(response.body()!!)
        }
    }

    suspend fun getProfileStats() = safeApiCall {
        val response = API_REQUESTS.getProfileStats()
        handleResponse(response) {
            ApiResult.Success(response.body()!!)
        }
    }

    suspend fun getAllSessions() = safeApiCall {
        val response = API_REQUESTS.getAllSessions()
        handleResponse(response) {
            ApiResult.Success(response.body()!!)
        }
    }

    suspend fun getSessionRoom(sessionId: Int) = safeApiCall {
        val response = API_REQUESTS.getSessionRoom(sessionId)
        handleResponse(response) {
            ApiResult.Success(response.body()!!)
        }
    }

    suspend fun getWhiteLists() = safeApiCall {
        val response = API_REQUESTS.getWhiteList()
        handleResponse(response) {
            ApiResult.Success(response.body()!!)
        }
    }

    suspend fun updateTokenFCM(tokenRequest: TokenRequest) = safeApiCall {
        val response = API_REQUESTS.updateTokenFCM(tokenRequest)
        handleResponse(response) {
            ApiResult.Success(response.body()!!)
        }
    }

    /**
     * Overload of getAllSessions that takes the status as a plain string rather than a SlotStatus,
     * plus a nullable type passed straight through.
     */
    suspend fun getAllSessions(status : String, type : String?) = safeApiCall {
        val response = API_REQUESTS.getAllSessions(status, type)
        handleResponse(response) {
            ApiResult.Success(response.body()!!)
        }
    }

    suspend fun deleteSession(id : Int) = safeApiCall {
        // No body is read here, so a success carries only Unit.
        handleResponse(API_REQUESTS.deleteSession(id)) {
            ApiResult.Success(Unit)
        }
    }
}
