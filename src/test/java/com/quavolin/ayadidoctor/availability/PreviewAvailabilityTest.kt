/*
 * Tests the preview a client sees of sara's availability, opened from the availability tab's
 * preview card. Each test first changes the backend through SlotsRepository, or the stored profile
 * through CorePreferences, on an already started main screen. It then opens the preview with
 * preview(main) and checks the screen against the backend's session list, read through free().
 * Because the changes come before the tab loads, the preview fetches data that already includes
 * them.
 */
package com.quavolin.ayadidoctor.availability

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.JsonObject
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.entity.AvailableDay
import com.quavolin.ayadidoctor.data.entity.request.IdRequest
import com.quavolin.ayadidoctor.data.entity.request.SlotRequest
import com.quavolin.ayadidoctor.data.entity.request.SlotsUpdateRequest
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.networking.repository.SlotsRepository
import com.quavolin.ayadidoctor.ui.adapter.PreviewSessionsAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/** The preview of sara's availability as a client sees it, from the availability tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PreviewAvailabilityTest {

    /**
     * Defaults to a fresh main screen. Tests that change the backend pass their own screen, so the
     * change is made after sign-in and before the tab's first load.
     */
    private fun preview(main: Activity = mainScreen()): FragmentActivity {
        main.openTab(R.id.tab_availability)
        return tap(main.findViewById(R.id.preview_card)) as FragmentActivity
    }

    /**
     * Each backend session is read as a JsonObject; only rows whose "status" is "free" and whose
     * "type" equals the argument are kept.
     */
    private fun free(type: String) = Backend.sessionsOf(SARA).map { it as JsonObject }
        .filter { it["status"].asString == "free" && it["type"].asString == type }

    /** Books from the profile and picks the type's card (small video first, then video). */
    private fun FragmentActivity.pickType(card: Int) {
        // book_btn opens the type chooser. The container is awaited before child [card] is read,
        // because getChildAt on a container not yet laid out can return null.
        tap(findViewById(R.id.book_btn))
        tap((waitShown(R.id.sessions_type_container) as ViewGroup).getChildAt(card))
    }

    @Test
    fun profileThenATypeListsItsFreeSlotsMoreThanADayAheadByDay() {
        val main = mainScreen()
        // One more free video at midnight tonight: tomorrow, but less than a day ahead
        val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Local midnight at the start of tomorrow, with milliseconds left as they are. At 23:30
        // this is only 30 minutes ahead, so the 24-hour filter below must drop it even though it
        // falls on the next date.
        val midnight = Calendar.getInstance().apply { add(Calendar.DATE, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        // The slot time is sent formatted in UTC, the same form the backend stores in
        // session_start.
        runBlocking { SlotsRepository.updateSlots(SlotsUpdateRequest(listOf(SlotRequest("video", utc.format(midnight.time))), listOf())) }
        val preview = preview(main)
        preview.waitShown(R.id.therapist_profile)
        preview.shows(R.id.name_tv, "Sara Haddad")
        preview.shows(R.id.languages_tv, "En    Ar")
        preview.shows(R.id.about_tv, "Clinical psychologist working with anxiety and low mood.")

        // Card 1 is the video type, so the list that follows should hold only "video" slots.
        preview.pickType(1)
        preview.shows(R.id.type_tv, "50-minute session")
        preview.shows(R.id.format_price_tv, "0.6 KD")
        val list = preview.waitShown(R.id.slots_recycler) as RecyclerView
        until { list.adapter!!.itemCount > 0 }
        // The free videos more than a day ahead (28 and 29 hours), by day
        val expected = free("video").map { utc.parse(it["session_start"].asString)!! to it["id"].asInt }
            .filter { it.first.time > System.currentTimeMillis() + 24 * 3600_000 }.groupBy { SimpleDateFormat("yyyy-MM-dd").format(it.first) }
        // Expected values are ids of free videos starting more than 86,400,000 ms from now,
        // grouped by local yyyy-MM-dd. groupBy keeps the order in which days first appear, so the
        // backend's order must match the adapter's day order.
        assertEquals(expected.values.map { it.map { s -> s.second } },
            (list.adapter as PreviewSessionsAdapter).items.map { (it as AvailableDay).sessions.map { s -> s.id } })

        // Picking a slot goes no further: nothing is booked
        until { list.findViewHolderForAdapterPosition(0) != null }
        val slots = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler_slots)
        until { slots.findViewHolderForAdapterPosition(0) != null }
        // Snapshot taken before the tap. Equality afterwards shows the tap changed nothing on the
        // backend, and assertSame shows no other screen was opened.
        val before = Backend.sessionsOf(SARA)
        assertSame(preview, tap(slots.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.slot)))
        assertEquals(before, Backend.sessionsOf(SARA))
    }

    @Test
    fun smallVideoOnlyBooksStraightIntoItsTimesAndNoneFreeShowsTheEmptyState() {
        val main = mainScreen()
        // sara's stored profile offering small video only; her free small video slot deleted
        CorePreferences.user = CorePreferences.user.copy(isVideoOffered = false)
        // The second list of SlotsUpdateRequest holds IdRequest deletions: every free video_small
        // slot is removed by id, and nothing is added.
        runBlocking { SlotsRepository.updateSlots(SlotsUpdateRequest(listOf(), free("video_small").map { IdRequest(it["id"].asInt) })) }
        val preview = preview(main)
        tap(preview.waitShown(R.id.book_btn))
        preview.shows(R.id.format_price_tv, "0.35 KD")
        preview.waitShown(R.id.empty_state)
        preview.shows(R.id.empty_state_msg, "Sara Haddad has no availability yet")
        assertEquals(0, preview.findViewById<RecyclerView>(R.id.slots_recycler).adapter!!.itemCount)
    }
}
