package com.quavolin.ayadidoctor

import com.quavolin.ayadidoctor.data.entity.User
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.ui.activity.main.MainActivity
import com.quavolin.ayadidoctor.ui.activity.signin.SignInActivity
import com.quavolin.ayadidoctor.ui.activity.startup.LetsStartActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (the README's start command runs this class): the launcher routes a first
 * start to lets-start, a later one to sign-in, and a signed-in therapist to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    @Test
    fun firstStartLandsOnLetsStart() {
        val screen = AppRun.launch()
        assertTrue(screen.javaClass.name, screen is LetsStartActivity)
        AppRun.screenshot(File("target/screen.png"))
    }

    @Test
    fun startAfterLetsStartLandsOnSignIn() {
        AppRun.launch()
        CorePreferences.isLetsStartShown = true
        val screen = AppRun.launch()
        assertTrue(screen.javaClass.name, screen is SignInActivity)
    }

    @Test
    fun startWithAStoredUserLandsOnMain() {
        AppRun.launch()
        CorePreferences.isLetsStartShown = true
        CorePreferences.user = User(id = 1, email = "sara.haddad@example.com")
        CorePreferences.isUserLogin = true
        val screen = AppRun.launch()
        assertTrue(screen.javaClass.name, screen is MainActivity)
    }
}
