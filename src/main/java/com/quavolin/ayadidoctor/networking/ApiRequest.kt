/*
 * Declares Retrofit endpoint contracts for the therapist backend, grouped into nested interfaces
 * by area: auth, general sessions, chat rooms, profile settings, scheduled sessions with feedback,
 * and bulk slot edits. Every method is a suspend function that returns a Retrofit Response, so
 * callers see the HTTP status and error body instead of getting an exception on non-2xx codes.
 * Every path starts with a slash, so Retrofit resolves it against the host root of the base URL
 * and drops any path segment that the base URL carries.
 */
package com.quavolin.ayadidoctor.networking

import body.ActionResponse
import app.model.Feedback
import app.model.FeedbackQuestion
import app.model.TwilioRoomConfigs
import app.model.WhiteListResponse
import com.quavolin.ayadidoctor.data.entity.Message
import com.quavolin.ayadidoctor.data.entity.NotificationSettings
import com.quavolin.ayadidoctor.data.entity.Session
import com.quavolin.ayadidoctor.data.entity.User
import com.quavolin.ayadidoctor.data.entity.WorkingTime
import com.quavolin.ayadidoctor.data.entity.WorkingTimeRequest
import com.quavolin.ayadidoctor.data.entity.request.CheckPasswordRequest
import com.quavolin.ayadidoctor.data.entity.request.EmailRequest
import com.quavolin.ayadidoctor.data.entity.request.LoginRequest
import com.quavolin.ayadidoctor.data.entity.request.NewPasswordRequest
import com.quavolin.ayadidoctor.data.entity.request.ResetPasswordRequest
import com.quavolin.ayadidoctor.data.entity.request.SlotRequest
import com.quavolin.ayadidoctor.data.entity.request.SlotsCreateRequest
import com.quavolin.ayadidoctor.data.entity.request.SlotsDeleteRequest
import com.quavolin.ayadidoctor.data.entity.request.SlotsUpdateRequest
import com.quavolin.ayadidoctor.data.entity.request.TokenRequest
import com.quavolin.ayadidoctor.data.entity.request.WorkingHoursRequest
import com.quavolin.ayadidoctor.data.entity.response.AutoScheduleState
import com.quavolin.ayadidoctor.data.entity.response.ConversationRoom
import com.quavolin.ayadidoctor.data.entity.response.ConversationsToken
import com.quavolin.ayadidoctor.data.entity.response.LoginResponse
import com.quavolin.ayadidoctor.data.entity.response.ProfileStatsResponse
import com.quavolin.ayadidoctor.data.entity.response.SessionsResponse
import com.quavolin.ayadidoctor.data.entity.response.SlotsResponse
import com.quavolin.ayadidoctor.data.entity.response.StatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The outer interface declares no endpoints itself. Each nested interface can be passed to
 * Retrofit.create on its own.
 */
interface ApiRequest {

    /**
     * Password change and check sit under the profile path but are grouped here with login, reset
     * and logout.
     */
    interface Auth {
        @POST("/api/therapist/auth/login")
        suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

        @POST("/api/therapist/auth/forgot-password")
        suspend fun forgotPassword(@Body request: EmailRequest): Response<Message>

        @POST("/api/therapist/auth/reset")
        suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<Message>

        @POST("/api/therapist/profile/change-password")
        suspend fun changePassword(@Body request: NewPasswordRequest): Response<User>

        @POST("/api/therapist/profile/check-password")
        suspend fun checkPassword(@Body request: CheckPasswordRequest): Response<StatusResponse>

        /**
         * Logout is a POST with no request body.
         */
        @POST("/api/therapist/auth/logout")
        suspend fun logout(): Response<ActionResponse>
    }

    /**
     * These are mixed endpoints: session listings and deletion, stats, video room config, FCM
     * token registration, single-slot publishing and the white list.
     */
    interface Api {
        /**
         * Retrofit omits a query parameter whose value is null, so page = null sends only status.
         */
        @GET("/api/therapist/sessions")
        suspend fun getUpcomingSessions(
            @Query("status") status: String,
            @Query("page") page: Int?
        ): Response<SessionsResponse>

        @GET("/api/therapist/sessions/past")
        suspend fun getPastSessions(
            @Query("status") status: String,
            @Query("page") page: Int?
        ): Response<SessionsResponse>

        @GET("/api/therapist/sessions-all")
        suspend fun getAllSessions(): Response<List<Session>>

        /**
         * This overload shares the path of the no-argument form, which sends no filters. This one
         * always sends status, and sends type only when it is non-null.
         */
        @GET("/api/therapist/sessions-all")
        suspend fun getAllSessions(
            @Query("status") status: String,
            @Query("type") type: String?,
        ): Response<List<Session>>

        @DELETE("/api/therapist/sessions/{id}")
        suspend fun deleteSession(@Path("id", encoded = true) id: Int): Response<ActionResponse>

        @GET("/api/therapist/profile/statistic/slots")
        suspend fun getProfileStats(): Response<ProfileStatsResponse>

        @GET("/api/therapist/rooms/{session_id}")
        suspend fun getSessionRoom(@Path("session_id") sessionId: Int): Response<TwilioRoomConfigs>

        /**
         * Registers the device's FCM push token with the backend.
         */
        @POST("/api/therapist/fcm-token")
        suspend fun updateTokenFCM(@Body request: TokenRequest): Response<ActionResponse>

        @POST("/api/therapist/sessions")
        suspend fun publishSlot(@Body request: SlotRequest): Response<ActionResponse>

        @GET("/api/white-lists")
        suspend fun getWhiteList(): Response<WhiteListResponse>
    }

    interface Conversations {
        @GET("/api/therapist/chat-rooms")
        suspend fun getChannels(): Response<List<ConversationRoom>>

        @GET("/api/therapist/chat-rooms-access")
        suspend fun getAccessToken(): Response<ConversationsToken>
    }

    /**
     * Get and update for the profile and notification settings share a path and differ only by
     * HTTP method. Each update returns the server's resulting state.
     */
    interface Profile {
        @GET("/api/therapist/profile")
        suspend fun getUserProfile(): Response<User>

        @POST("/api/therapist/profile")
        suspend fun updateWorkingHours(
            @Body request: WorkingHoursRequest
        ): Response<User>

        @POST("/api/therapist/profile/auto-activating-schedule")
        suspend fun updateAutoScheduleState(
            @Body request: AutoScheduleState
        ): Response<User>

        @GET("/api/therapist/notification-settings")
        suspend fun getNotificationStatus(): Response<NotificationSettings>

        /**
         * The request and response use the same type, so the server's echoed settings can replace
         * local ones directly.
         */
        @POST("/api/therapist/notification-settings")
        suspend fun updateNotificationStatus(
            @Body request: NotificationSettings
        ): Response<NotificationSettings>

        @GET("/api/therapist/profile/working-times")
        suspend fun getWorkingTimes(): Response<List<WorkingTime>>

        @POST("/api/therapist/profile/working-times")
        suspend fun updateWorkingTimes(
            @Body request: WorkingTimeRequest
        ): Response<List<WorkingTime>>
    }

    interface Sessions {
        /**
         * Kotlin defaults let callers leave out status and type, and nulls are dropped from the
         * URL. A list is sent as repeated keys, so type = listOf("a", "b") with days = 7 produces
         * days=7&type=a&type=b.
         */
        @GET("/api/therapist/sessions-new")
        suspend fun getSessions(
            @Query("start") start: String?,
            @Query("timezone") timezone: String?,
            @Query("days") days: Int?,
            @Query("status") status: String? = null,
            @Query("type") type: List<String>? = null,
        ): Response<List<SlotsResponse>>

        /**
         * The id is inserted into the path, and the Feedback object is sent as the request body.
         */
        @POST("/api/therapist/sessions/{id}/feedback")
        suspend fun sendSessionFeedback(
            @Path("id", encoded = true) id: Int,
            @Body request: Feedback
        ): Response<ActionResponse>

        @GET("/api/feedback-questions")
        suspend fun getFeedbackAnswers(): Response<List<FeedbackQuestion>>
    }

    /**
     * Holds bulk operations that create, delete or update several sessions in one request, each
     * described by its request body.
     */
    interface Slots {
        @POST("/api/therapist/sessions-multiple")
        suspend fun createSlots(@Body request: SlotsCreateRequest): Response<ActionResponse>

        // Retrofit rejects @Body on a plain @DELETE, so the body-carrying form is used
        @HTTP(method = "DELETE", path = "/api/therapist/sessions-multiple", hasBody = true)
        suspend fun deleteSlots(@Body request: SlotsDeleteRequest): Response<ActionResponse>

        @POST("/api/therapist/sessions-update-multiple")
        suspend fun updateSlots(@Body request: SlotsUpdateRequest): Response<ActionResponse>
    }
}
