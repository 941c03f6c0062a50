/*
 * Tests the sessions tab's two pages, upcoming and past, against the booked sessions the backend
 * holds, and the empty state of each page for a therapist without sessions. sessionsTab selects
 * the bottom tab and waits until it is resumed. page selects a TabLayout tab and returns the list
 * of the child fragment tagged f plus that index. The expected lists are built from
 * Backend.sessionsOf, with now() as the cut-off between past and upcoming.
 */
package com.quavolin.ayadidoctor.main

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util2.DateFormatter
import backend.Backend
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.quavolin.ayadidoctor.AppRun
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.availability.SARA
import com.quavolin.ayadidoctor.availability.mainScreen
import com.quavolin.ayadidoctor.availability.until
import com.quavolin.ayadidoctor.data.entity.Session
import com.quavolin.ayadidoctor.ui.activity.session.SessionActivity
import com.quavolin.ayadidoctor.ui.adapter.SessionsAdapter
import com.quavolin.ayadidoctor.ui.fragment.main.SessionsRootFragment
import com.quavolin.ayadidoctor.utils.ConversationsManager
import io.intercom.android.sdk.Intercom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The sessions tab from the main screen, signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionsTabTest {
    /**
     * Releases the conversations client after each test, so no sign-in's client reaches the next
     * one.
     */
    @After
    fun signOut() = ConversationsManager.releaseClient()

    private fun FragmentActivity.sessionsTab(): Fragment {
        select(R.id.tab_sessions)
        // Waits for the fragment to resume, so its view and child fragments exist before page
        // reads them.
        until { shown() is SessionsRootFragment && shown()!!.isResumed }
        return shown()!!
    }

    /** Selects tab [i] and returns its list. */
    private fun Fragment.page(i: Int): RecyclerView {
        requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(i)!!.select()
        // The page fragment may not exist until its tab is selected, so this waits until it is
        // resumed.
        until { childFragmentManager.findFragmentByTag("f$i")?.isResumed == true }
        return childFragmentManager.findFragmentByTag("f$i")!!.requireView().findViewById(R.id.recycler_sessions)
    }

    /**
     * currentList stays null until the adapter gets data; orEmpty makes the size checks keep
     * waiting instead of failing.
     */
    private fun RecyclerView.sessions(): List<Session> = (adapter as SessionsAdapter).currentList.orEmpty()

    /**
     * With ended true it keeps sessions ending at or before now, otherwise later ones, so a
     * session ending exactly now counts as past.
     */
    private fun booked(ended: Boolean) = Backend.sessionsOf(SARA).map { it.asJsonObject }
        .filter { it["status"].asString == "booked" && (it["session_end"].asString <= now()) == ended }

    @Test
    fun tabsPageTheBookedSessionsAndUpcomingOnesOpenTheSessionScreen() {
        val main = mainScreen() as FragmentActivity
        val tab = main.sessionsTab()

        // Upcoming: sara's 3 booked sessions ahead, soonest first; the first row has the join button
        val upcoming = tab.page(0)
        val ahead = booked(false)
        until { upcoming.sessions().size == ahead.size }
        // Compares ids and lower-cased type names with the backend's fields, so both the order and
        // the type of each row must match.
        assertEquals(ahead.map { it["id"].asInt to it["type"].asString }, upcoming.sessions().map { it.id to it.type.name.lowercase() })
        val first = upcoming.row(0)
        assertEquals("Lina M.", first.findViewById<TextView>(R.id.name_tv).text.toString())
        // The date shown is the session start formatted by the same DateFormatter the app uses.
        assertEquals(DateFormatter.instance.formatTime(upcoming.sessions()[0].start), first.findViewById<TextView>(R.id.date_tv).text.toString())
        val join = main.startedBy(first.findViewById(R.id.joinTV))!!
        assertEquals(SessionActivity::class.java.name, join.component!!.className)
        assertEquals(ahead[0]["id"].asInt, join.getParcelableExtra<Session>("session")!!.id)
        assertEquals(ahead[1]["id"].asInt, main.startedBy(upcoming.row(1).findViewById(R.id.session_holder))!!.getParcelableExtra<Session>("session")!!.id)

        // Past: 18 booked sessions, newest first, on two pages of 15; a row opens nothing
        val past = tab.page(1)
        // Reversed because the page lists the newest first, while the expected list is built in
        // the backend's order.
        val ended = booked(true).reversed()
        // Scrolls to the last row on every poll so the list asks for its next page; 18 sessions
        // need two pages of 15.
        until { past.scrollToPosition(past.adapter!!.itemCount - 1); past.sessions().size == ended.size }
        assertEquals(ended.map { it["id"].asInt }, past.sessions().map { it.id })
        // Null means tapping a past row started no activity.
        assertNull(main.startedBy(past.row(0).findViewById(R.id.session_holder)))

        // Reads the count before the click, so the check counts only this click's display.
        val shown = Intercom.client().messengerDisplayCount
        tab.requireView().findViewById<View>(R.id.chat_support).performClick()
        assertEquals(shown + 1, Intercom.client().messengerDisplayCount)
    }

    @Test
    fun withoutSessionsEachTabShowsItsEmptyState() {
        // omar, his sessions taken out of the backend's seed
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        // Removes, in place, the sessions of therapist 2, and the edited seed is written out
        // below.
        seed["sessions"].asJsonArray.removeAll { it.asJsonObject["therapist"].asInt == 2 }
        // The backend reads its seed from the file named by the backend.seed property; the
        // temporary file is deleted when the JVM exits.
        System.setProperty("backend.seed", File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.path)
        // Clears the property in finally, so tests after this one use the default seed even if the
        // launch throws; the cast applies to the whole try.
        val main = try { AppRun.launchSignedIn(OMAR, "Secret456") } finally { System.clearProperty("backend.seed") } as FragmentActivity
        val tab = main.sessionsTab()
        for ((i, message) in listOf(0 to R.string.no_upcoming_sessions_msg, 1 to R.string.no_past_sessions)) {
            tab.page(i)
            val page = tab.childFragmentManager.findFragmentByTag("f$i")!!.requireView()
            // Waits until the page's empty state is on screen, then checks its message string.
            until { page.findViewById<View>(R.id.empty_state).isShown }
            assertEquals(RuntimeEnvironment.getApplication().getString(message), page.findViewById<TextView>(R.id.messageTv).text.toString())
        }
    }
}
