/*
 * Sends therapist analytics to Mixpanel, WebEngage and Intercom. identifyUser builds a profile
 * JSON and a small super-property set, keeps the latter in superProps, and pushes both to Mixpanel
 * and WebEngage. trackEvent later reads superProps to enrich Intercom metadata, so events tracked
 * before the first identifyUser get no super properties there. shouldSendTimeStamp is state that
 * setShouldSendTimeStamp writes and every trackEvent call reads. reset logs out of WebEngage,
 * clears Mixpanel, then identifies the stored user again. The companion holds event names and
 * property keys.
 */
package com.quavolin.ayadidoctor.utils

import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.entity.Session
import com.quavolin.ayadidoctor.data.entity.User
import com.quavolin.ayadidoctor.data.entity.response.ProfileStatsResponse
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.shared.enums.Gender
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import io.intercom.android.sdk.Intercom
import json.JSONObjectUtil
import org.json.JSONObject
import text.UpperCaseFirstLetter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AnalyticsUtils(context: Context, mixpanelToken: String) {
    /**
     * Stays null until identifyUser runs; trackEvent merges it into Intercom metadata only when
     * set.
     */
    private var superProps: JSONObject? = null
    /**
     * Starts true, so events carry a time until setShouldSendTimeStamp sees a date 24 hours or
     * more away.
     */
    private var shouldSendTimeStamp = true

    /**
     * Created on first use from the constructor's context and token, so building this class does
     * not touch Mixpanel.
     */
    private val mixpanelAPI by lazy {
        MixpanelAPI.getInstance(context, mixpanelToken)
    }

    fun identifyUser(user: User, response: ProfileStatsResponse? = null) {
        val therapistId = user.id
        // A user id of 0 falls back to the stored anonymous id; id 42 becomes "therapist_42", the
        // same form mergeDistinctId aliases to.
        val distinctId = if (therapistId == 0) CorePreferences.anonymousId else "therapist_$therapistId"

        val profilePropertiesJSON = JSONObject().apply {
            put(AVATAR, user.avatarUrl)
            put(NAME, user.nameEn)
            put(EMAIL, user.email)
            put(GENDER, user.gender.name.lowercase().UpperCaseFirstLetter())

            val preferences = CorePreferences
            put(ENABLED_EMAIL, preferences.isEmailsEnabled)
            put(ENABLED_PUSH, preferences.isPushesEnabled)
            put(PHONE, user.phone)

            put(USER_TYPE, THERAPIST)
            put(AGE, user.dateOfBirth)
            put(CREATED, user.registrationDate)

            // Stats keys are added only when a response is given, so a call without one, such as
            // the one reset makes, sends the profile without them.
            if (response != null) {
                put(AVAILABILITY_ADDED, response.sessionsAvailability)

                put(VIDEO_COUNT, response.totalBookedVideoSessions)
                put(VIDEO_SMALL_COUNT, response.totalBookedVideoSmallSessions)
                put(CHAT_COUNT, response.totalBookedChatSessions)

                put(VIDEO_SLOTS, response.totalAvailabilityVideoSlotsAdded)
                put(VIDEO_SMALL_SLOTS, response.totalAvailabilityVideoSmallSlotsAdded)
                put(CHAT_SLOTS, response.totalAvailabilityChatSlotsAdded)
            }
        }
        superProps = JSONObject().apply {
            put(USER_TYPE, THERAPIST)
            put(DEVICE_TYPE, ANDROID)
        }

        mixpanelAPI.apply {
            // Mixpanel events and the People profile are both keyed to the same distinctId.
            identify(distinctId, true)
            people.identify(distinctId)
            people.set(profilePropertiesJSON)
            // Super properties are attached to every tracked event
            registerSuperProperties(superProps)
        }

        val webEngageUser = WebEngage.get().user()
        // Only a real therapist id logs in to WebEngage; an anonymous user (id 0) keeps the
        // current WebEngage user and only gets attributes set.
        if (therapistId != 0) webEngageUser.login("therapist_$therapistId")
        webEngageUser.apply {
            setBirthDate(user.dateOfBirth)
            setFirstName(user.fullName)
            setEmail(user.email)
            setGender(
                when (user.gender) {
                    // Any gender other than MALE or FEMALE maps to OTHER.
                    Gender.MALE -> com.webengage.sdk.android.utils.Gender.MALE
                    Gender.FEMALE -> com.webengage.sdk.android.utils.Gender.FEMALE
                    else -> com.webengage.sdk.android.utils.Gender.OTHER
                }
            )
        }
        val props = JSONObjectUtil.toMap(profilePropertiesJSON)
        // WebEngage has no super properties here, so they are copied onto the user attributes; on
        // a shared key the super-property value wins.
        superProps?.let { props.putAll(JSONObjectUtil.toMap(it)) }
        webEngageUser.setAttributes(props)
    }

    fun initWebEngage(app: Application, webEngageKey: String) {
        val webEngageConfig = WebEngageConfig.Builder()
            .setWebEngageKey(webEngageKey)
            .setDebugMode(false)
            .setPushSmallIcon(R.drawable.ic_therapist_notification)
            .setPushLargeIcon(R.drawable.ic_ayadi_logo_therapist)
            .setPushAccentColor(ContextCompat.getColor(app, R.color.primary))
            .build()

        // The config reaches WebEngage through these Application lifecycle callbacks.
        app.registerActivityLifecycleCallbacks(
            WebEngageActivityLifeCycleCallbacks(app, webEngageConfig)
        )
    }

    fun reset() {
        WebEngage.get().user().logout()
        mixpanelAPI.reset()
        // Re-identifies with whatever user CorePreferences holds, which also rebuilds superProps
        // and re-registers them on the cleared Mixpanel instance.
        identifyUser(CorePreferences.user)
    }

    fun trackEvent(eventName: String, session: Session) {
        val eventProps = JSONObject().apply {
            put(SESSION_TYPE, session.type.name.lowercase())
            // Price is divided by 100, so 2500 is sent as 25.0; a null price is sent as 0.0.
            put(PRICE, session.price?.toDouble()?.div(100) ?: 0.0)
        }

        trackEvent(eventName, eventProps)
    }

    fun trackEvent(eventName: String, props: JSONObject = JSONObject()) {
        // Writes into the caller's object, so a JSONObject passed in keeps the added device, user
        // type and time keys afterwards.
        props.apply {
            put(DEVICE_TYPE, "Android")
            put(USER_TYPE, "Therapist")

            if (shouldSendTimeStamp) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                // Time is written as yyyy-MM-dd'T'HH:mm:ss in UTC, with no zone suffix.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                put(TIME, dateFormat.format(calendar.time) ?: "")
            }
        }

        // Mixpanel adds its registered super properties itself, so props is sent as built.
        mixpanelAPI.track(eventName, props)

        val eventData = JSONObjectUtil.toMap(props)
        WebEngage.get().analytics().track(eventName, eventData)

        // A separate map is built so the super properties added for Intercom do not reach the
        // WebEngage event data.
        val map = JSONObjectUtil.toMap(props)
        superProps?.let {
            map.putAll(JSONObjectUtil.toMap(it))
        }

        Intercom.client().logEvent(eventName = eventName, metaData = map)
    }

    fun mergeDistinctId(therapistId: Int) {
        // Links "therapist_<id>" to the distinct id Mixpanel is using now, such as the anonymous
        // id set by identifyUser for id 0.
        mixpanelAPI.alias("therapist_$therapistId", mixpanelAPI.distinctId)
    }

    /**
     * Sends the timestamp only if the given date is less than 24 hours away from now
     */
    fun setShouldSendTimeStamp(date: Date?) {
        // A null date leaves the flag unchanged.
        date?.time?.let {
            // The absolute difference means past and future dates are treated alike: a date 30
            // hours ago or 30 hours ahead turns the timestamp off.
            val diff = kotlin.math.abs(System.currentTimeMillis() - it)

            // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day.
            if (diff < 24 * 60 * 60 * 1000) {
                shouldSendTimeStamp = true
            } else
                shouldSendTimeStamp = false
        }
    }

    companion object {
        /**
         * Event names passed to trackEvent as eventName.
         */
        const val SIGN_IN = "signin"
        const val DIALOG_ATTACHMENT_CLICK = "dialogue_attachment_click"
        const val DIALOG_ATTACHMENT_SUCCESS = "dialogue_fileAttachment_success"
        const val DIALOG_ATTACHMENT_FAILED = "dialogue_fileAttachment_failed"
        const val DIALOG_VIEW = "dialogue_view"

        const val INBOX_VIEW = "inbox_view"
        const val INBOX_DIALOGUE_CLICK = "inbox_dialogue_click"

        const val HOME_VIEW = "home_View"
        const val HOME_DIALOGUE_CLICK = "home_dialogue_click"
        const val HOME_INBOX_CLICK = "home_inbox_click"

        const val JOIN_SESSION_THERAPIST_CLICK = "JoinSessionTherapist_Click"
        const val TURN_ON_NOTIFICATIONS_CLICK = "turnOn_Notification_Click"

        const val SETTINGS_VIEW = "Settings_View"
        const val PROFILE_VIEW_CLICK = "profileView_Click"
        const val LOGOUT_THERAPIST_CLICK = "LogoutTherapist_Click"

        const val SESSION_AVAILABILITY_CLICK = "session_Availability_Click"

        const val UPDATE_AVAILABILITY_VIEW = "update_Availability_View"
        const val PUBLISH_CHANGES_CLICK = "publishChanges_Click"
        const val SKIP_NOTIFICATION_CLICK = "skipNotification_Click"

        const val CARE_GUIDE_CLICK = "careguide_click"
        const val DIALOGUE_TEXT_FIELD_CLICK = "dialogue_textField_click"

        //By default
        const val HOME_SCREEN_DEFAULT = "home_Screen_default"
        const val SESSION_SCREEN_DEFAULT = "session_Screen_default"

        /**
         * Property keys used in event props built by callers.
         */
        const val STRING_LENGTH = "String length"
        const val FILE_SIZE_KB = "File size KB"
        const val FILE_TYPE = "File type"

        const val DIALOG_MESSAGE_SENT = "dialogue_message_sent"
        const val IN_SESSION_SELF_VIEW_TOGGLED = "inSession_selfView_toggled"
        const val SESSION_PREVIEW_INBOX_CLICK = "sessionPreview_inbox_click"

        const val RECIPIENT = "Recipient"
        const val SENDER = "Sender"
        const val POSITION_IN_LIST = "Position in list"
        const val CLIENT = "Client"
        const val CLIENT_ID = "Client ID"
        const val SHOWN = "shown"
        const val HIDDEN = "hidden"

        const val DEVICE_TYPE = "Device type"
        const val ANDROID = "Android"

        const val NOTIFICATION_COUNT = "Notification count"

        //Properties
        const val AVATAR = "\$avatar"
        const val NAME = "\$name"
        const val EMAIL = "\$email"
        const val GENDER = "Gender"
        const val THERAPIST = "Therapist"
        const val USER_TYPE = "User type"
        const val AGE = "Age"
        const val ENABLED_EMAIL = "Enabled_Email"
        const val ENABLED_PUSH = "Enabled_Push"
        const val PHONE = "\$phone"
        const val NEW_VALUE = "New value"
        const val CREATED = "\$created"
        const val AVAILABILITY_ADDED = "Availability_Added"
        const val PRICE = "Price"
        const val SESSION_TYPE = "Session Type"
        const val THERAPIST_NAME = "Therapist name"

        const val VIDEO_COUNT = "Video_Count"
        const val VIDEO_SMALL_COUNT = "Video_Small_Count"
        const val CHAT_COUNT = "Chat_Count"

        const val PAST_VIDEO_SESSIONS_COUNT = "Past_VideoSessionsCount"
        const val PAST_VIDEO_SMALL_SESSIONS_COUNT = "Past_VideoSmallSessionsCount"
        const val PAST_CHAT_SESSIONS_COUNT = "Past_ChatSessionsCount"
        const val UPCOMING_VIDEO_SESSIONS_COUNT = "Upcoming_VideoSessionsCount"
        const val UPCOMING_VIDEO_SMALL_SESSIONS_COUNT = "Upcoming_VideoSmallSessionsCount"
        const val UPCOMING_CHAT_SESSIONS_COUNT = "Upcoming_ChatSessionsCount"
        const val UPCOMING_SESSIONS = "Upcoming_Sessions"
        const val PAST_SESSIONS = "Past_Sessions"

        const val VIDEO_SLOTS = "Video_Slots"
        const val VIDEO_SMALL_SLOTS = "Video_Small_Slots"
        const val CHAT_SLOTS = "Chat_Slots"
        const val AVAILABILITY_ADD_VIDEO = "availability_AddVideo"
        const val AVAILABILITY_ADD_VIDEO_SMALL = "availability_AddVideoSmall"
        const val AVAILABILITY_ADD_CHAT = "availability_AddChat"
        const val TIME = "time"
    }
}
