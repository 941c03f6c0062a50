/*
 * Holds helpers that other tests in the package import, and tests the main screen: what start-up
 * stores, the home list's cards and where they lead, the server-error dialog's retry, and the push
 * service. Tests start the app signed in through AppRun against Backend. They then poll with
 * until, because loading is asynchronous. startedBy clicks a view, idles the main looper and
 * returns the next started intent, so navigation is checked without running the new screen. texts
 * collects the visible strings under a view in layout order.
 */
package com.quavolin.ayadidoctor.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ServerErrorDialog
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.quavolin.ayadidoctor.AppRun
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.availability.SARA
import com.quavolin.ayadidoctor.availability.mainScreen
import com.quavolin.ayadidoctor.availability.until
import com.quavolin.ayadidoctor.data.entity.Session
import com.quavolin.ayadidoctor.data.entity.User
import com.quavolin.ayadidoctor.data.entity.response.ProfileStatsResponse
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.firebase.FirebaseMessagingService
import com.quavolin.ayadidoctor.chat.clientOf
import com.quavolin.ayadidoctor.chat.say
import com.quavolin.ayadidoctor.ui.activity.chat.ChatActivity
import com.quavolin.ayadidoctor.ui.activity.feedback.FeedBackActivity
import com.quavolin.ayadidoctor.ui.activity.session.SessionActivity
import com.quavolin.ayadidoctor.ui.fragment.main.AvailabilityFragment
import com.quavolin.ayadidoctor.ui.fragment.main.HomeFragment
import com.quavolin.ayadidoctor.ui.fragment.main.SessionsRootFragment
import com.quavolin.ayadidoctor.ui.fragment.main.SettingsFragment
import com.quavolin.ayadidoctor.utils.ConversationsManager
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Email of the second therapist these tests sign in, with "Secret456"; SessionsTabTest also uses
 * it.
 */
const val OMAR = "omar.khalil@example.com"

/**
 * The fragment in the main screen's homeContainer, which each bottom tab replaces.
 */
fun FragmentActivity.shown() = supportFragmentManager.findFragmentById(R.id.homeContainer)

fun FragmentActivity.select(tab: Int) {
    // Setting selectedItemId selects the item through the BottomNavigationView as a tap would, so
    // the screen's selection listener swaps the fragment.
    findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = tab
}

/** Taps the view and returns the intent of the screen this starts (null if none). */
fun Activity.startedBy(view: View): Intent? {
    view.performClick()
    // Idles the main looper so that work the click posts runs, and any activity start is recorded
    // before it is read.
    shadowOf(Looper.getMainLooper()).idle()
    // nextStartedActivity removes the intent it returns, so each call sees only the starts since
    // the previous read.
    return shadowOf(this).nextStartedActivity
}

/** The row at [position], scrolled to. */
fun RecyclerView.row(position: Int): View {
    // A row that is off screen has no view holder; scrolling and then waiting for layout creates
    // one.
    scrollToPosition(position)
    until { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The backend's time now, as its dates read. */
fun now(): String = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC).format(Instant.now())

/** The texts shown in a view. */
fun texts(v: View?): List<String> = when {
    // Hidden views and everything under them add nothing, so the result matches what is on screen.
    v == null || !v.isShown -> emptyList()
    v is TextView -> listOf(v.text.toString())
    // Recurses depth first in child order, so the strings come out in layout order.
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** Main screen, home dashboard and push token, from the program's start, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun signOut() = ConversationsManager.releaseClient()

    @Test
    fun startUpStoresProfileSettingsStatsAndPushTokenThenEachTabReplacesTheContainer() {
        // Runs a first start that signs in, so the launch below starts signed in.
        mainScreen()
        // A later start, with what the start-up calls store put aside
        CorePreferences.user = User(id = 1, email = SARA)
        // Overwrites what start-up stores with values it must replace, so the until below passes
        // only once the start-up calls have stored fresh data.
        CorePreferences.isPushesEnabled = false
        CorePreferences.profileStats = ProfileStatsResponse()
        // Opens the package's launch intent as the launcher would.
        val main = AppRun.open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as FragmentActivity
        assertTrue(main.shown() is HomeFragment)
        // 18 is the count of Sara's past video sessions in the backend's seed.
        until { CorePreferences.user.fullName == "Sara Haddad" && CorePreferences.isPushesEnabled && CorePreferences.profileStats.pastVideoSessionsCount == 18 }
        val token = FirebaseInstanceId.getInstance().instanceId.result.token
        // The Firebase instance token must reach both the backend and WebEngage.
        until { Backend.fcmTokenOf(SARA) == token }
        assertEquals(token, WebEngage.get().registrationID)

        // Each pair is a tab id and the fragment class expected after selecting it; home comes
        // last, so the loop also checks the return.
        for ((tab, screen) in listOf(R.id.tab_sessions to SessionsRootFragment::class, R.id.tab_availability to AvailabilityFragment::class,
            R.id.tab_settings to SettingsFragment::class, R.id.tab_home to HomeFragment::class)) {
            main.select(tab)
            until { screen.isInstance(main.shown()) }
        }
    }

    @Test
    fun homeListsWhatTheBackendHoldsAndOpensWhatTheCodeOpens() {
        // sara's last past session has no feedback: home asks for it
        val feedback = AppRun.launchSignedIn(SARA, "Secret123")
        // Sara's last past session has no feedback, so signing in lands on the feedback screen and
        // not on home.
        assertTrue(feedback is FeedBackActivity)
        // The session asked about is the last booked one that ended before now, in the backend's
        // list order.
        assertEquals(booked(SARA).last { it["session_end"].asString < now() }["id"].asInt, feedback.intent.getIntExtra("session_id", 0))

        // omar: notifications off, 1 free hour a day ahead among 2 sessions in 7 days, next session the chat with Lina in 3 days
        val main = AppRun.launchSignedIn(OMAR, "Secret456") as FragmentActivity
        // A var because returning to the home tab builds a new list, which is fetched again below.
        var list = main.findViewById<RecyclerView>(R.id.home_recycler)
        // Waits for all six rows and for the conversation client to sync, so the row positions
        // below are settled.
        until { list.adapter!!.itemCount == 6 && ConversationsManager.isClientSynchronized() }
        assertTrue(texts(list.row(0)).contains(app.getString(R.string.turn_on_notifications_msg)))
        assertEquals(listOf(app.getString(R.string.upcoming_availability)), texts(list.row(1)))
        // Checks the formatted string with 1 hour and 7 days as its arguments.
        assertTrue(texts(list.row(2)).contains(app.getString(R.string.you_have_n_working_hours, 1, 7)))
        assertEquals(listOf(app.getString(R.string.upcoming_session)), texts(list.row(3)))
        assertTrue(texts(list.row(4)).contains("Lina M."))

        // Turning notifications on posts them and drops the card
        main.startedBy(list.row(0).findViewById(R.id.turn_on_tv))
        // Dropping the notifications card takes the list from 6 rows to 5.
        until { CorePreferences.isPushesEnabled && list.adapter!!.itemCount == 5 }
        assertEquals(app.getString(R.string.notifications_enabled), ShadowToast.getTextOfLatestToast())

        // The session opens the session screen with it (from the card, at its client's details)
        val session = main.startedBy(list.row(3).findViewById(R.id.joinTV))!!
        assertEquals(SessionActivity::class.java.name, session.component!!.className)
        assertEquals(booked(OMAR).first { it["session_end"].asString > now() }["id"].asInt, session.getParcelableExtra<Session>("session")!!.id)
        // Tapping the card body opens the session screen with a destination_tag extra as well.
        assertTrue(main.startedBy(list.row(3).findViewById(R.id.session_holder))!!.hasExtra("destination_tag"))

        // The availability card and view-more open their tabs
        main.startedBy(list.row(1).findViewById(R.id.updateAvailabilityBtn))
        until { main.shown() is AvailabilityFragment }
        main.select(R.id.tab_home)
        // Going back to home builds a new list, so this waits for it to have 5 rows and then
        // fetches it again.
        until { main.findViewById<RecyclerView>(R.id.home_recycler)?.adapter?.itemCount == 5 }
        list = main.findViewById(R.id.home_recycler)
        // Row 4 holds the view_more link, which leads to the sessions tab.
        main.startedBy(list.row(4).findViewById(R.id.view_more))
        until { main.shown() is SessionsRootFragment }

        // A message from the client: home, reopened, shows the chat button with the unread count; it opens the chat
        clientOf(ConversationsManager.cachedRooms.single().roomSId, "nour@example.com").say("Hello")
        main.select(R.id.tab_home)
        // The LiveData holds an unread count, and a null value counts as 0.
        until { ((main.shown() as? HomeFragment)?.viewModel?.hasUnreadMessagesLD?.value ?: 0L) > 0 }
        val chat = main.findViewById<View>(R.id.conversations_iv)
        assertTrue(chat.isShown)
        assertEquals(ChatActivity::class.java.name, main.startedBy(chat)!!.component!!.className)
    }

    @Test
    fun aServerErrorShowsTheServerErrorDialogWhoseRetryRepeatsTheCall() {
        val main = AppRun.launchSignedIn(OMAR, "Secret456") as FragmentActivity
        val list = main.findViewById<RecyclerView>(R.id.home_recycler)
        until { list.adapter!!.itemCount == 6 && ConversationsManager.isClientSynchronized() }
        // The next request to this method and path fails, so the notifications post hits a server
        // error.
        Backend.failOnce = "POST /api/therapist/notification-settings"
        main.startedBy(list.row(0).findViewById(R.id.turn_on_tv))
        until { main.supportFragmentManager.findFragmentByTag(ServerErrorDialog.TAG)?.isResumed == true }
        // The failed post changed nothing: the preference is still off and the card is still in
        // the list.
        assertTrue(!CorePreferences.isPushesEnabled && list.adapter!!.itemCount == 6)

        // Taps retry through startedBy so the main looper is idled after the click; the returned
        // intent is not used.
        main.startedBy((main.supportFragmentManager.findFragmentByTag(ServerErrorDialog.TAG) as ServerErrorDialog).requireView().findViewById(R.id.retry_btn))
        // After the retry succeeds, the setting is on, the card is gone and the dialog has been
        // dismissed.
        until { CorePreferences.isPushesEnabled && list.adapter!!.itemCount == 5 && main.supportFragmentManager.findFragmentByTag(ServerErrorDialog.TAG) == null }
    }

    @Test
    fun pushServicePostsANewTokenAndHandsItAndWebEngagePayloadsToWebEngage() {
        AppRun.launchSignedIn(SARA, "Secret123")
        // Waits for the start-up token post first, so that it cannot land after the new token and
        // overwrite it.
        until { Backend.fcmTokenOf(SARA) != null }
        // Creates the service through Robolectric so that onCreate runs as it would on a device.
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onNewToken("new-token")
        assertEquals("new-token", WebEngage.get().registrationID)
        until { Backend.fcmTokenOf(SARA) == "new-token" }

        // A payload whose source is not webengage is not passed on, so lastReceived stays null.
        service.onMessageReceived(RemoteMessage.Builder("app").addData("source", "other").build())
        assertNull(WebEngage.get().lastReceived)
        val push = mapOf("source" to "webengage", "title" to "New message")
        service.onMessageReceived(RemoteMessage.Builder("app").setData(push).build())
        // The WebEngage payload arrives as the same map that was sent.
        assertEquals(push, WebEngage.get().lastReceived)
    }

    /**
     * Keeps only sessions with status booked, in the backend's order.
     */
    private fun booked(email: String) = Backend.sessionsOf(email).map { it.asJsonObject }.filter { it["status"].asString == "booked" }
}
