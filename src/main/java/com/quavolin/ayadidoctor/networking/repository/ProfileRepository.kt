/*
 * Fetches and updates the current user's profile, working hours, working times, auto-schedule
 * state and notification settings through a shared API client. Every method runs the matching
 * ApiRequest.Profile call inside safeApiCall and passes the raw response to handleResponse. Each
 * method supplies a lambda that wraps the response body in ApiResult.Success. The methods share no
 * state besides the lazily built request interface, so they can be called in any order.
 */
package com.quavolin.ayadidoctor.networking.repository

import api.client.ApiResult
import api.client.handleResponse
import api.client.safeApiCall
import com.quavolin.ayadidoctor.data.entity.NotificationSettings
import com.quavolin.ayadidoctor.data.entity.User
import com.quavolin.ayadidoctor.data.entity.WorkingTime
import com.quavolin.ayadidoctor.data.entity.WorkingTimeRequest
import com.quavolin.ayadidoctor.data.entity.request.WorkingHoursRequest
import com.quavolin.ayadidoctor.data.entity.response.AutoScheduleState
import com.quavolin.ayadidoctor.networking.ApiClient
import com.quavolin.ayadidoctor.networking.ApiRequest

object ProfileRepository {

    /**
     * Built on first use rather than when the object loads, and Kotlin's default lazy makes that
     * single creation synchronized across threads.
     */
    private val apiRequests: ApiRequest.Profile by lazy {
        ApiClient.INSTANCE.instance.create(ApiRequest.Profile::class.java)
    }

    suspend fun getUserProfile(): ApiResult<User> =
        safeApiCall {
            val response = apiRequests.getUserProfile()
            // The lambda force-unwraps the body with !!, so an empty body throws inside the
            // safeApiCall block instead of yielding a Success.
            handleResponse(response) { ApiResult.Success(response.body()!!) }
        }

    suspend fun updateWorkingHours(request: WorkingHoursRequest): ApiResult<User> =
        safeApiCall {
            val response = apiRequests.updateWorkingHours(request)
            handleResponse(response) { ApiResult.Success(response.body()!!) }
        }

    suspend fun getWorkingTimes(): ApiResult<List<WorkingTime>> =
        safeApiCall {
            val response = apiRequests.getWorkingTimes()
            handleResponse(response) { ApiResult.Success(response.body()!!) }
        }

    suspend fun updateWorkingTimes(request: WorkingTimeRequest): ApiResult<List<WorkingTime>> =
        safeApiCall {
            val response = apiRequests.updateWorkingTimes(request)
            handleResponse(response) { ApiResult.Success(response.body()!!) }
        }

    /**
     * Changing the auto-schedule state returns the whole User, not just the new state.
     */
    suspend fun updateAutoScheduleState(state: AutoScheduleState): ApiResult<User> =
        safeApiCall {
            val response = apiRequests.updateAutoScheduleState(state)
            handleResponse(response) { ApiResult.Success(response.body()!!) }
        }

    suspend fun getNotificationStatus(): ApiResult<NotificationSettings> =
        safeApiCall {
            val response = apiRequests.getNotificationStatus()
            handleResponse(response) { ApiResult.Success(response.body()!!) }
        }

    /**
     * The result carries the settings from the response body, not the settings object passed in.
     */
    suspend fun updateNotificationStatus(settings: NotificationSettings): ApiResult<NotificationSettings> =
        safeApiCall {
            val response = apiRequests.updateNotificationStatus(settings)
            handleResponse(response) { ApiResult.Success(response.body()!!) }
        }
}
