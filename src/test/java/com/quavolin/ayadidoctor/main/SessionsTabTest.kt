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
    @After
    fun signOut() = ConversationsManager.releaseClient()

    private fun FragmentActivity.sessionsTab(): Fragment {
        select(R.id.tab_sessions)
        until { shown() is SessionsRootFragment && shown()!!.isResumed }
        return shown()!!
    }

    /** Selects tab [i] and returns its list. */
    private fun Fragment.page(i: Int): RecyclerView {
        requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(i)!!.select()
        until { childFragmentManager.findFragmentByTag("f$i")?.isResumed == true }
        return childFragmentManager.findFragmentByTag("f$i")!!.requireView().findViewById(R.id.recycler_sessions)
    }

    private fun RecyclerView.sessions(): List<Session> = (adapter as SessionsAdapter).currentList.orEmpty()

    private fun booked(ended: Boolean) = Backend.sessionsOf(SARA).map { it.asJsonObject }
        .filter { it["status"].asString == "booked" && (it["session_end"].asString <= now()) == ended }

    @Test
    fun withoutSessionsEachTabShowsItsEmptyState() {
        // omar, his sessions taken out of the backend's seed
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        seed["sessions"].asJsonArray.removeAll { it.asJsonObject["therapist"].asInt == 2 }
        System.setProperty("backend.seed", File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.path)
        val main = try { AppRun.launchSignedIn(OMAR, "Secret456") } finally { System.clearProperty("backend.seed") } as FragmentActivity
        val tab = main.sessionsTab()
        for ((i, message) in listOf(0 to R.string.no_upcoming_sessions_msg, 1 to R.string.no_past_sessions)) {
            tab.page(i)
            val page = tab.childFragmentManager.findFragmentByTag("f$i")!!.requireView()
            until { page.findViewById<View>(R.id.empty_state).isShown }
            assertEquals(RuntimeEnvironment.getApplication().getString(message), page.findViewById<TextView>(R.id.messageTv).text.toString())
        }
    }
}
