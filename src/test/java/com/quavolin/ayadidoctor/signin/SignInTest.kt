/*
 * Runs the sign-in path under Robolectric from the launcher. It covers sign-in with good and bad
 * credentials, the notification opt-in after a first sign-in, the forgotten-password letter and
 * its link, switching to Arabic, and the update-required screen. Most tests start from
 * signInScreen(); submit then fills the binding's fields and clicks sign-in. Results are checked
 * in CorePreferences, through Backend's accessors such as resetTokenFor and lastLanguage, and
 * through repository calls made after the UI step.
 */
package com.quavolin.ayadidoctor.signin

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import api.client.ApiResult
import app.util2.LocaleConfig
import backend.Backend
import com.quavolin.ayadidoctor.AppRun
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.availability.SARA
import com.quavolin.ayadidoctor.availability.tap
import com.quavolin.ayadidoctor.availability.until
import com.quavolin.ayadidoctor.availability.waitShown
import com.quavolin.ayadidoctor.data.entity.NotificationSettings
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.main.OMAR
import com.quavolin.ayadidoctor.main.row
import com.quavolin.ayadidoctor.main.startedBy
import com.quavolin.ayadidoctor.networking.repository.ProfileRepository
import com.quavolin.ayadidoctor.ui.activity.forgot.ForgotPasswordActivity
import com.quavolin.ayadidoctor.ui.activity.language.LanguageActivity
import com.quavolin.ayadidoctor.ui.activity.main.MainActivity
import com.quavolin.ayadidoctor.ui.activity.signin.SignInActivity
import com.quavolin.ayadidoctor.ui.activity.startup.NotificationAlertActivity
import com.quavolin.ayadidoctor.ui.activity.update.UpdateRequiredActivity
import com.quavolin.shared.enums.Language
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Signing in from the program's start, through the sign-in screen, and the screens before the main one. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun signInScreen(): SignInActivity {
        // The first launch's screen is ignored; with isLetsStartShown set, the second launch must
        // give SignInActivity or the cast fails.
        AppRun.launch()
        CorePreferences.isLetsStartShown = true
        return AppRun.launch() as SignInActivity
    }

    private fun submit(screen: SignInActivity, email: String, password: String) {
        // Only fills the fields and clicks; each caller waits for the outcome itself.
        screen.binding.emailET.setText(email)
        screen.binding.passwordET.setText(password)
        screen.binding.signInBtn.performClick()
    }

    @Test
    fun firstSignInStoresTheTherapistAndOpensTheNotificationOptIn() {
        val screen = signInScreen()
        submit(screen, "sara.haddad@example.com", "Secret123")
        // The login flag is awaited before settle, so settle sees the screen opened after sign-in.
        assertTrue(AppRun.waitFor { CorePreferences.isUserLogin })
        val next = AppRun.settle()
        assertTrue(next.javaClass.name, next is NotificationAlertActivity)
        assertEquals("sara.haddad@example.com", CorePreferences.user.email)
        // Only the token's presence is checked, not its value.
        assertTrue(CorePreferences.accessToken.isNotEmpty())
    }

    @Test
    fun wrongPasswordShowsTheBackendsMessageAndStaysSignedOut() {
        val screen = signInScreen()
        submit(screen, "sara.haddad@example.com", "wrong")
        // Finding the Material snackbar's text view under the decor view counts as the error being
        // shown; its wording is not compared.
        val shown = AppRun.waitFor {
            screen.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null
        }
        assertTrue(shown)
        assertFalse(CorePreferences.isUserLogin)
        // settle(500) must still give the sign-in screen, so nothing moved on after the failure.
        assertTrue(AppRun.settle(500) is SignInActivity)
    }

    /** Signs in for the first time; returns the notification opt-in this opens. */
    private fun optIn(email: String, password: String): NotificationAlertActivity {
        submit(signInScreen(), email, password)
        assertTrue(AppRun.waitFor { CorePreferences.isUserLogin })
        // The cast fails unless the first sign-in opened the opt-in.
        return AppRun.settle() as NotificationAlertActivity
    }

    /** Taps the opt-in's button, which opens the main screen; returns the settings the backend then holds. */
    private fun tapAndStored(alert: NotificationAlertActivity, button: View): NotificationSettings {
        button.performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with nextStartedActivity.
        until { shadowOf(alert).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(alert).nextStartedActivity.component!!.className)
        // The opt-in is marked as shown whichever button was tapped.
        assertTrue(CorePreferences.isNotificationAlertShown)
        // Read from the server after the tap, so the caller checks what that button posted.
        return (runBlocking { ProfileRepository.getNotificationStatus() } as ApiResult.Success).data
    }

    @Test
    fun notificationOptInSupportOpensIntercomAndTurnOnPostsPushesAndEmailsOn() {
        val alert = optIn(SARA, "Secret123")
        // The count is read first, so one tap of the support button must add exactly one display.
        val shown = Intercom.client().messengerDisplayCount
        alert.binding.fabChatSupport.performClick()
        // Idling lets the click's posted work run before the count is read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown + 1, Intercom.client().messengerDisplayCount)
        val stored = tapAndStored(alert, alert.binding.turnOnNotificationsBtn)
        assertTrue(stored.isPushesEnabled && stored.isEmailsEnabled)
    }

    @Test
    fun skippingTheNotificationOptInPostsPushesOnAndEmailsOff() {
        val alert = optIn(OMAR, "Secret456") // both off in the seed
        val stored = tapAndStored(alert, alert.binding.skipTv)
        // Starting from both off makes the result depend on the skip alone: pushes come back on
        // while emails stay off.
        assertTrue(stored.isPushesEnabled && !stored.isEmailsEnabled)
    }

    @Test
    fun forgottenPasswordSendsAndResendsTheLetterThenItsLinkSetsANewPassword() {
        // This tap helper returns the screen the click opened, cast here to
        // ForgotPasswordActivity.
        val forgot = tap(signInScreen().binding.forgotPasswordTV) as ForgotPasswordActivity
        forgot.waitShown(R.id.emailET).let { (it as TextView).text = SARA }
        forgot.findViewById<View>(R.id.resetPassBtn).performClick()
        val resend = forgot.waitShown(R.id.resendBtn)
        // Backend keeps one reset token per lowercased email, so the resend is detected by that
        // token changing.
        val first = Backend.resetTokenFor(SARA)!!
        resend.performClick()
        // Depends on the resend producing a different token; an equal one would never satisfy the
        // condition.
        until { Backend.resetTokenFor(SARA) != first }
        // The toast must carry, word for word, the message Backend returns from forgot-password.
        assertEquals("We have emailed your password reset link!", ShadowToast.getTextOfLatestToast())

        // The letter's link reaches the launcher, which hands its token and email on
        val link = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .setData(Uri.parse("https://clinic.example/reset?token=${Backend.resetTokenFor(SARA)}&email=$SARA"))
        // The link is built after the resend, so it carries the current token, which Backend's
        // reset accepts.
        val reset = AppRun.open(link) as ForgotPasswordActivity
        reset.waitShown(R.id.passwordET).let { (it as TextView).text = "NewPass1" }
        reset.findViewById<TextView>(R.id.confirmPasswordET).text = "NewPass1"
        // Backend's reset requires the token stored for this email and a password of at least 6
        // characters; NewPass1 has 8.
        reset.findViewById<View>(R.id.confirmBtn).performClick()
        // After the reset the app returns to sign-in, where the new password must log in.
        submit(AppRun.settle() as SignInActivity, SARA, "NewPass1")
        assertTrue(AppRun.waitFor { CorePreferences.isUserLogin })
    }

    @Test
    fun arabicChosenFromSignInIsStoredAndAppliedAndTheRestartedAppSpeaksIt() {
        val languages = tap(signInScreen().binding.languageBtn) as LanguageActivity
        // lastLanguage holds the Accept-Language header of the latest request, which is still
        // English before the choice.
        assertEquals("en", Backend.lastLanguage)
        // The row is picked by the enum's ordinal, so the list must follow Language's declaration
        // order.
        languages.binding.languagesRv.row(Language.ARABIC.ordinal).performClick()
        // The choice restarts the app, and settle must then give a sign-in screen.
        val restarted = AppRun.settle() as SignInActivity
        assertEquals("ar", CorePreferences.appLanguage)
        assertEquals("ar", LocaleConfig.languageCode)
        // Arabic is right-to-left, so the layout direction of the restarted window must flip.
        assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.window.decorView.layoutDirection)
        assertEquals(Language.ARABIC.label, restarted.binding.languageBtn.text.toString())
        // The sign-in button's label must come from the Arabic resources.
        assertEquals("تسجيل الدخول", restarted.binding.signInBtn.text.toString())
        // The first request after the switch already sends ar.
        assertEquals("ar", Backend.lastLanguage)
    }

    @Test
    fun updateRequiredShowsTheVersionAndOpensTheStorePageAndSupport() {
        // No sign-in here: the server is started directly and the screen is opened with its own
        // intent.
        AppRun.startBackend()
        val screen = AppRun.open(Intent(app, UpdateRequiredActivity::class.java)) as UpdateRequiredActivity
        // The subtitle must be update_required_version_msg with 3.5.2 filled in.
        assertEquals(app.getString(R.string.update_required_version_msg, "3.5.2"), screen.binding.subTitleTv.text.toString())
        // The !! fails the test if startedBy gives no intent.
        val store = screen.startedBy(screen.binding.goToStoreBtn)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store address is the Play details page for this app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)
        val shown = Intercom.client().messengerDisplayCount
        screen.binding.helpFab.performClick()
        assertEquals(shown + 1, Intercom.client().messengerDisplayCount)
    }
}
