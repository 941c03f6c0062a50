/*
 * Loads sessions, sends feedback for a session and fetches feedback answers through a lazily
 * created Sessions request interface. Each method hands its response to handleResponse and returns
 * the body as ApiResult.Success, all inside safeApiCall.
 */
package com.quavolin.ayadidoctor.networking.repository

import api.client.ApiResult
import api.client.handleResponse
import api.client.safeApiCall
import app.model.Feedback
import com.quavolin.ayadidoctor.networking.ApiClient
import com.quavolin.ayadidoctor.networking.ApiRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object SessionsRepository {

    private val api: ApiRequest.Sessions by lazy {
        ApiClient.INSTANCE.instance.create(ApiRequest.Sessions::class.java)
    }

    suspend fun getSessions(start: Date?, timeZone: TimeZone?, days: Int?) = safeApiCall {
        // The start day is sent as a UTC calendar date
        val date_str = start?.let {
            // A new formatter is created on each call because SimpleDateFormat keeps mutable
            // state. A null start skips formatting, so a null date is passed on to the request.
            val f = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // Formatting in UTC can shift the day: 01:00 on the 5th in UTC+2 is 23:00 UTC on the
            // 4th, so the 4th is sent.
            f.timeZone = TimeZone.getTimeZone("UTC")
            f.format(it) ?: ""
        }
        // A null timeZone or days is passed through as null.
        val r = api.getSessions(date_str, timeZone?.id, days)
        handleResponse(r) { ApiResult.Success(r.body()!!) }
    }

    suspend fun sendSessionFeedback(sessionId: Int, feedback: Feedback) = safeApiCall {
        val r = api.sendSessionFeedback(sessionId, feedback)
        handleResponse(r) { ApiResult.Success(r.body()!!) }
    }

    suspend fun getFeedbackAnswers() = safeApiCall {
        val r = api.getFeedbackAnswers()
        handleResponse(r) { ApiResult.Success(r.body()!!) }
    }
}
