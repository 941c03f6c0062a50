/*
 * Holds the app's persistent state in one private SharedPreferences file, with each property
 * owning a single key. Plain values go in as strings and booleans. The user, working times and
 * profile stats go in as Gson JSON and are parsed afresh on every read, so a changed copy is kept
 * only once it is assigned back. Every setter ends in apply(), which updates the in-memory values
 * at once and writes to disk in the background.
 */
package com.quavolin.ayadidoctor.data.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavolin.ayadidoctor.data.entity.User
import com.quavolin.ayadidoctor.data.entity.WorkingTime
import com.quavolin.ayadidoctor.data.entity.response.ProfileStatsResponse
import java.util.UUID

/**
 * The app's stored state: the signed-in therapist, the access token, settings and first-run flags.
 * TherapistApp calls [init] before anything reads it.
 */
object CorePreferences {
    private const val PREFS_NAME = "core_preferences"
    private const val ACCESS_TOKEN = "access_token"
    private const val USER_LOGIN = "user_login"
    private const val USER = "user"
    private const val WORKING_TIMES = "working_times"
    private const val PROFILE_STATS = "profile_stats"
    private const val PUSHES_ENABLED = "pushes_enabled"
    private const val EMAILS_ENABLED = "emails_enabled"
    private const val ANONYMOUS_ID = "anonymous_id"
    private const val APP_LANGUAGE = "app_language"
    private const val LETS_START_SHOWN = "lets_start_shown"
    private const val NOTIFICATION_ALERT_SHOWN = "notification_alert_shown"

    /**
     * Set only by init; touching any property before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences
    private val gson = Gson()

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * An absent token reads as an empty string, never null; the elvis covers getString's nullable
     * return.
     */
    var accessToken: String
        get() = prefs.getString(ACCESS_TOKEN, "") ?: ""
        set(value) = prefs.edit().putString(ACCESS_TOKEN, value).apply()

    var isUserLogin: Boolean
        get() = prefs.getBoolean(USER_LOGIN, false)
        set(value) = prefs.edit().putBoolean(USER_LOGIN, value).apply()

    /**
     * With no stored JSON the getter returns a new default User, so callers cannot tell an empty
     * profile from a missing one.
     */
    var user: User
        get() = prefs.getString(USER, null)?.let { gson.fromJson(it, User::class.java) } ?: User()
        set(value) = prefs.edit().putString(USER, gson.toJson(value)).apply()

    /**
     * The anonymous TypeToken keeps the List element type that erasure would drop; without it Gson
     * would build maps instead of WorkingTime objects.
     */
    var workingTimes: List<WorkingTime>
        get() = prefs.getString(WORKING_TIMES, null)
            ?.let { gson.fromJson<List<WorkingTime>>(it, object : TypeToken<List<WorkingTime>>() {}.type) }
            ?: emptyList()
        set(value) = prefs.edit().putString(WORKING_TIMES, gson.toJson(value)).apply()

    var profileStats: ProfileStatsResponse
        get() = prefs.getString(PROFILE_STATS, null)
            ?.let { gson.fromJson(it, ProfileStatsResponse::class.java) } ?: ProfileStatsResponse()
        set(value) = prefs.edit().putString(PROFILE_STATS, gson.toJson(value)).apply()

    /**
     * Both notification settings read false until a value is first stored.
     */
    var isPushesEnabled: Boolean
        get() = prefs.getBoolean(PUSHES_ENABLED, false)
        set(value) = prefs.edit().putBoolean(PUSHES_ENABLED, value).apply()

    var isEmailsEnabled: Boolean
        get() = prefs.getBoolean(EMAILS_ENABLED, false)
        set(value) = prefs.edit().putBoolean(EMAILS_ENABLED, value).apply()

    /** Made once per install; analytics use it before anyone signs in. */
    val anonymousId: String
        get() = prefs.getString(ANONYMOUS_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(ANONYMOUS_ID, it).apply() }

    /**
     * Reads "en" until a language has been stored.
     */
    var appLanguage: String
        get() = prefs.getString(APP_LANGUAGE, "en") ?: "en"
        set(value) = prefs.edit().putString(APP_LANGUAGE, value).apply()

    var isLetsStartShown: Boolean
        get() = prefs.getBoolean(LETS_START_SHOWN, false)
        set(value) = prefs.edit().putBoolean(LETS_START_SHOWN, value).apply()

    var isNotificationAlertShown: Boolean
        get() = prefs.getBoolean(NOTIFICATION_ALERT_SHOWN, false)
        set(value) = prefs.edit().putBoolean(NOTIFICATION_ALERT_SHOWN, value).apply()

    /** Forgets the signed-in therapist; the language, the first-run flags and the install id stay. */
    fun clearUserData() {
        // All seven removals go into one editor and one apply(), so they land together.
        prefs.edit().remove(ACCESS_TOKEN).remove(USER_LOGIN).remove(USER).remove(WORKING_TIMES)
            .remove(PROFILE_STATS).remove(PUSHES_ENABLED).remove(EMAILS_ENABLED).apply()
    }
}
