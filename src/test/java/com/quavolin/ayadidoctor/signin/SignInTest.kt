package com.quavolin.ayadidoctor.signin

import android.widget.TextView
import com.quavolin.ayadidoctor.AppRun
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.ui.activity.signin.SignInActivity
import com.quavolin.ayadidoctor.ui.activity.startup.NotificationAlertActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing in from the program's start, through the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private fun signInScreen(): SignInActivity {
        AppRun.launch()
        CorePreferences.isLetsStartShown = true
        return AppRun.launch() as SignInActivity
    }

    private fun submit(screen: SignInActivity, email: String, password: String) {
        screen.binding.emailET.setText(email)
        screen.binding.passwordET.setText(password)
        screen.binding.signInBtn.performClick()
    }

    @Test
    fun firstSignInStoresTheTherapistAndOpensTheNotificationOptIn() {
        val screen = signInScreen()
        submit(screen, "sara.haddad@example.com", "Secret123")
        assertTrue(AppRun.waitFor { CorePreferences.isUserLogin })
        val next = AppRun.settle()
        assertTrue(next.javaClass.name, next is NotificationAlertActivity)
        assertEquals("sara.haddad@example.com", CorePreferences.user.email)
        assertTrue(CorePreferences.accessToken.isNotEmpty())
    }

    @Test
    fun wrongPasswordShowsTheBackendsMessageAndStaysSignedOut() {
        val screen = signInScreen()
        submit(screen, "sara.haddad@example.com", "wrong")
        val shown = AppRun.waitFor {
            screen.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null
        }
        assertTrue(shown)
        assertFalse(CorePreferences.isUserLogin)
        assertTrue(AppRun.settle(500) is SignInActivity)
    }
}
