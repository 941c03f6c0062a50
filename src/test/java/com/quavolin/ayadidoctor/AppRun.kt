package com.quavolin.ayadidoctor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import api.client.ApiResult
import app.util2.DateFormatter
import backend.Backend
import com.quavolin.ayadidoctor.data.entity.request.LoginRequest
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.networking.repository.AuthRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * Runs the app in Robolectric as Android would: the launcher activity of the manifest first, then
 * each activity that the running one starts, with the backend stand-in serving the API.
 */
object AppRun {
    var current: Activity? = null
        private set
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Also puts back the app's static time format, which a language change rereads, as in a new process. */
    fun startBackend(): String = Backend.start().also { Backend.reset(); screens.clear(); DateFormatter.is24Hour = true }

    /** Starts the launcher activity and follows the app until it settles on a screen. */
    fun launch(): Activity {
        startBackend()
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return open(intent)
    }

    /** Signs in as the sign-in screen does (login call; user, token and flag stored, alerts seen), then starts the app. */
    fun launchSignedIn(email: String, password: String): Activity {
        startBackend()
        val login = runBlocking { AuthRepository.login(LoginRequest(email, password)) } as ApiResult.Success
        CorePreferences.isLetsStartShown = true
        CorePreferences.isNotificationAlertShown = true
        CorePreferences.user = login.data.user
        CorePreferences.accessToken = login.data.token.accessToken
        CorePreferences.isUserLogin = true
        val context = RuntimeEnvironment.getApplication()
        return open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    fun open(intent: Intent): Activity {
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        screens += Robolectric.buildActivity(activityClass, intent).setup()
        current = screens.last().get()
        return settle()
    }

    /** Leaves the current screen (finish) and resumes the last open one below it, as Android does. */
    fun back(): Activity {
        current!!.finish()
        val below = screens.last { !it.get().isFinishing }.pause().resume()
        current = below.get()
        return settle()
    }

    /** Destroys a finished [screen], as Android does once it is gone. */
    fun destroy(screen: Activity) {
        screens.first { it.get() === screen }.pause().stop().destroy()
    }

    /** Lets the main looper and the background calls run until no new screen opens. */
    fun settle(millis: Long = 3000): Activity {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(current!!).nextStartedActivity
            if (next != null) return open(next)
            Thread.sleep(20)
        }
        return current!!
    }

    /** Waits until [done] holds, running the main looper meanwhile. */
    fun waitFor(millis: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Draws the current screen into a PNG file. */
    fun screenshot(file: File) {
        val view = current!!.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
