/*
 * Drives the settings tab of the main screen under Robolectric and checks each preference against
 * two things: what the app keeps in CorePreferences, and what the server holds when read back
 * through ProfileRepository and AuthRepository. Each test first calls settings(), which opens the
 * main screen, selects the settings tab and returns the resumed SettingsFragment. The tap
 * extension then clicks a preference by key, runs the main looper and reports the next activity
 * started from main. Because tap reads main, settings() must run before it.
 */
package com.quavolin.ayadidoctor.settings

import android.content.DialogInterface
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import api.client.ApiResult
import app.settings.password.NewPasswordFragment
import app.util2.LocaleConfig
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.quavolin.ayadidoctor.AppRun
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.availability.SARA
import com.quavolin.ayadidoctor.availability.mainScreen
import com.quavolin.ayadidoctor.availability.until
import com.quavolin.ayadidoctor.data.entity.request.LoginRequest
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.main.select
import com.quavolin.ayadidoctor.main.shown
import com.quavolin.ayadidoctor.networking.repository.AuthRepository
import com.quavolin.ayadidoctor.networking.repository.ProfileRepository
import com.quavolin.ayadidoctor.ui.activity.availability.AvailabilityPreferenceActivity
import com.quavolin.ayadidoctor.ui.activity.language.LanguageActivity
import com.quavolin.ayadidoctor.ui.activity.settings.NewPasswordActivity
import com.quavolin.ayadidoctor.ui.activity.signin.SignInActivity
import com.quavolin.ayadidoctor.ui.fragment.main.SettingsFragment
import com.quavolin.ayadidoctor.utils.ConversationsManager
import dialog.WebPageDialog
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings tab from the main screen, signed in as sara, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter rather than a stored value, so each access returns whatever RuntimeEnvironment
     * holds for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Only settings() sets this, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: FragmentActivity

    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    fun signOut() = ConversationsManager.releaseClient()

    private fun settings(): SettingsFragment {
        main = mainScreen() as FragmentActivity
        main.select(R.id.tab_settings)
        // The tab switch is not immediate, so the fragment is only taken once the shown fragment
        // is a SettingsFragment and resumed, and findPreference then works on it.
        until { (main.shown() as? SettingsFragment)?.isResumed == true }
        return main.shown() as SettingsFragment
    }

    /** Taps the preference and returns the class name of the screen this starts (null if none). */
    private fun SettingsFragment.tap(key: String): String? {
        // The !! makes an unknown key fail here with a NullPointerException rather than further
        // on.
        findPreference<Preference>(key)!!.performClick()
        // Idling the main looper runs the work the click posted, such as starting an activity or
        // showing a dialog, before the check below.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity also takes the intent off Robolectric's queue, so a later tap
        // reports only what it started itself; null when nothing was started.
        return shadowOf(main).nextStartedActivity?.component?.className
    }

    @Test
    fun switchesShowTheStoredSettingsAndPostTheChangedOnes() {
        val settings = settings()
        val push = settings.findPreference<SwitchPreferenceCompat>("push_notifications")!!
        val email = settings.findPreference<SwitchPreferenceCompat>("email_notifications")!!
        // The switches start with push on and email off, and each tap below flips one of them.
        assertTrue(push.isChecked && !email.isChecked)
        settings.tap("email_notifications")
        // Email goes from off to on, and the wait lets the change reach CorePreferences before the
        // next tap.
        until { CorePreferences.isEmailsEnabled }
        settings.tap("push_notifications")
        until { !CorePreferences.isPushesEnabled }
        // Read back from the server so the check covers what was posted, not only the local copy;
        // the cast fails the test on any result other than ApiResult.Success.
        val stored = (runBlocking { ProfileRepository.getNotificationStatus() } as ApiResult.Success).data
        // Both flips must have been stored: push is now off and email is now on.
        assertTrue(!stored.isPushesEnabled && stored.isEmailsEnabled)
    }

    @Test
    fun changePasswordChecksTheCurrentOneAndTheConfirmationThenStoresTheNewOne() {
        // Clicked directly instead of through tap, because AppRun.settle() is then used to get the
        // NewPasswordActivity object itself, not just its class name.
        settings().findPreference<Preference>("set_new_password")!!.performClick()
        val screen = AppRun.settle() as NewPasswordActivity
        // Both steps use the same password_et id, so til and enter look their views up on every
        // call and still find them after the screen moves to NewPasswordFragment.
        fun til(id: Int) = screen.findViewById<TextInputLayout>(id)
        fun enter(id: Int, text: String) {
            screen.findViewById<TextView>(id).text = text
            shadowOf(Looper.getMainLooper()).idle()
        }

        // A wrong current password shows the code's error; the right one leads on
        enter(R.id.password_et, "Wrong123")
        screen.findViewById<TextView>(R.id.continue_btn).performClick()
        until { til(R.id.password_til).error == app.getString(R.string.not_your_password) }
        enter(R.id.password_et, "Secret123")
        screen.findViewById<TextView>(R.id.continue_btn).performClick()
        // The second step has begun once NewPasswordFragment, found by its TAG, is resumed; the
        // activity stays the same.
        until { screen.supportFragmentManager.findFragmentByTag(NewPasswordFragment.TAG)?.isResumed == true }

        // A confirmation that differs shows the code's error; matching ones are stored
        enter(R.id.password_et, "NewPass1")
        // NewPass2 differs from NewPass1 by one character, which is enough for the
        // not_matched_above error.
        enter(R.id.confirm_password_et, "NewPass2")
        screen.findViewById<TextView>(R.id.change_password_btn).performClick()
        until { til(R.id.confirm_password_til).error == app.getString(R.string.not_matched_above) }
        enter(R.id.confirm_password_et, "NewPass1")
        screen.findViewById<TextView>(R.id.change_password_btn).performClick()
        // The activity finishing marks a successful save.
        until { screen.isFinishing }
        // Two logins show the change took effect on the server: the new password succeeds and
        // Secret123 now fails.
        assertTrue(runBlocking { AuthRepository.login(LoginRequest(SARA, "NewPass1")) } is ApiResult.Success)
        assertTrue(runBlocking { AuthRepository.login(LoginRequest(SARA, "Secret123")) } is ApiResult.Failure)
    }

    @Test
    fun availabilityLanguageAndCustomerCareOpenWhatTheCodeOpens() {
        val settings = settings()
        // Each tap takes its own started intent off the queue, so the second assert sees only the
        // language screen.
        assertEquals(AvailabilityPreferenceActivity::class.java.name, settings.tap("manage_availability"))
        assertEquals(LanguageActivity::class.java.name, settings.tap("language"))
        // The display count is read before the tap, so the assert expects exactly one more
        // messenger display.
        val shown = Intercom.client().messengerDisplayCount
        settings.tap("customer_care")
        assertEquals(shown + 1, Intercom.client().messengerDisplayCount)
    }

    @Test
    fun termsAndPrivacyOpenTheWebPageDialogWithTheAddressOfTheLanguage() {
        val settings = settings()
        // Each triple holds a preference key, the language code set before the tap, and the
        // address the WebView must load: the English address has no language segment, while the
        // Arabic one has /ar/ and a trailing slash.
        for ((key, language, url) in listOf(Triple("terms_of_use", "en", "https://clinic.example/terms-of-use"),
            Triple("privacy_policy", "ar", "https://clinic.example/ar/privacy-policy/"))) {
            // Set before the tap so the address is built for this language.
            LocaleConfig.languageCode = language
            settings.tap(key)
            // The dialog is looked up with its class name as the tag; the cast fails if no dialog
            // is found.
            val dialog = main.supportFragmentManager.findFragmentByTag(WebPageDialog::class.java.name) as WebPageDialog
            // The dialog's toolbar must carry the title of the preference that opened it.
            assertEquals(settings.findPreference<Preference>(key)!!.title, dialog.requireView().findViewById<Toolbar>(R.id.toolbar).title)
            assertEquals(url, shadowOf(dialog.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            // Dismissed so the next pass finds its own dialog under the same tag.
            dialog.dismiss()
        }
    }

    @Test
    fun logOutAfterConfirmingSignsOutEverywhereAndEndsOnSignIn() {
        val settings = settings()
        // Kept so it can be replayed after sign-out.
        val token = CorePreferences.accessToken
        assertTrue(Intercom.client().isUserRegistered)
        settings.tap("log_out")
        // The log-out preference starts no activity; it opens a confirmation, taken as the latest
        // dialog Robolectric recorded.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.are_you_sure_you_want_to_logout), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // settle is called again at each check until the screen it returns is SignInActivity.
        until { AppRun.settle(100) is SignInActivity }
        // The Firebase instance ID deletion has its own condition and is checked only after the
        // sign-in screen appears.
        until { FirebaseInstanceId.getInstance().isDeleted }
        // A single assertFalse over an OR, so it passes only when the login flag,
        // ConversationsManager and the Intercom registration are all cleared.
        assertFalse(CorePreferences.isUserLogin || ConversationsManager.isAvailable() || Intercom.client().isUserRegistered)
        // The stored user is left with an empty email rather than kept.
        assertEquals("", CorePreferences.user.email)
        // Putting the old token back and calling the profile shows that the server dropped the
        // token on logout, not only the app; Backend's logout removes it from its logins.
        CorePreferences.accessToken = token
        assertTrue(runBlocking { ProfileRepository.getUserProfile() } is ApiResult.Failure)

        // A fresh start through the launcher intent must still reach SignInActivity; the actual
        // class name is the failure message.
        val later = AppRun.open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertTrue(later.javaClass.name, later is SignInActivity)
    }
}
