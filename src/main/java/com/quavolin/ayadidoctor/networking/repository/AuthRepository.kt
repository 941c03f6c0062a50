/*
 * Exposes authentication calls to the rest of the app as suspend functions that return ApiResult
 * values. Each method wraps its arguments in a request object and calls the matching endpoint of
 * the shared ApiRequest.Auth service inside safeApiCall. The raw response then goes to
 * handleResponse, whose lambda builds the success value from that response. Nothing is kept
 * between calls apart from the lazily built service.
 */
package com.quavolin.ayadidoctor.networking.repository

import api.client.ApiResult
import api.client.handleResponse
import api.client.safeApiCall
import com.quavolin.ayadidoctor.data.entity.Message
import com.quavolin.ayadidoctor.data.entity.User
import com.quavolin.ayadidoctor.data.entity.request.CheckPasswordRequest
import com.quavolin.ayadidoctor.data.entity.request.EmailRequest
import com.quavolin.ayadidoctor.data.entity.request.LoginRequest
import com.quavolin.ayadidoctor.data.entity.request.NewPasswordRequest
import com.quavolin.ayadidoctor.data.entity.request.ResetPasswordRequest
import com.quavolin.ayadidoctor.data.entity.response.LoginResponse
import com.quavolin.ayadidoctor.data.entity.response.StatusResponse
import com.quavolin.ayadidoctor.networking.ApiClient
import com.quavolin.ayadidoctor.networking.ApiRequest

/**
 * Authentication Repository
 * Wrapped in Object to provide Singleton access
 */
object AuthRepository {

    /**
     * Built on first use and then reused by every call, so the API client is asked for the Auth
     * service only once.
     */
    private val apiRequests by lazy {
        ApiClient.INSTANCE.instance.create(ApiRequest.Auth::class.java)
    }

    /**
     * Perform login
     */
    suspend fun login(request: LoginRequest): ApiResult<LoginResponse> =
        safeApiCall {
            val response = apiRequests.login(request)
            handleResponse(response) {
                // The !! assertion throws if a response reaches this lambda without a body.
                ApiResult.Success(response.body()!!)
            }
        }

    /**
     * Change the current user's password
     */
    suspend fun changePassword(
        password: String,
        confirmPassword: String
    ): ApiResult<User> =
        safeApiCall {
            val response = apiRequests.changePassword(
                NewPasswordRequest(password, confirmPassword)
            )
            handleResponse(response) {
                ApiResult.Success(response.body()!!)
            }
        }

    /**
     * Wraps the password in a CheckPasswordRequest and returns the response body as a
     * StatusResponse.
     */
    suspend fun checkPassword(password: String): ApiResult<StatusResponse> =
        safeApiCall {
            val response = apiRequests.checkPassword(
                CheckPasswordRequest(password)
            )
            handleResponse(response) {
                ApiResult.Success(response.body()!!)
            }
        }

    /**
     * Request a password reset
     */
    suspend fun forgotPassword(email: String): ApiResult<Message> =
        safeApiCall {
            val response = apiRequests.forgotPassword(EmailRequest(email))
            handleResponse(response) {
                ApiResult.Success(response.body()!!)
            }
        }


    /**
     * Invalidate the current session
     */
    suspend fun logout(): ApiResult<Unit> =
        safeApiCall {
            val response = apiRequests.logout()
            handleResponse(response) {
                // Unlike the other calls, this lambda never reads the body, so it does not need
                // the response to have one.
                ApiResult.Success(Unit)
            }
        }

    /**
     * All three arguments are Strings passed by position into ResetPasswordRequest, so a call site
     * that swaps them still compiles.
     */
    suspend fun resetPassword(
        token: String,
        password: String,
        email: String
    ): ApiResult<Message> =
        safeApiCall {
            val response = apiRequests.resetPassword(
                ResetPasswordRequest(token, password, email)
            )
            handleResponse(response) {
                ApiResult.Success(response.body()!!)
            }
        }
}
