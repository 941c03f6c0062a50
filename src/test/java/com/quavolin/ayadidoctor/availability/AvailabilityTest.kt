package com.quavolin.ayadidoctor.availability

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.model.Feedback
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quavolin.ayadidoctor.AppRun
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.entity.Slot
import com.quavolin.ayadidoctor.data.entity.request.SlotRequest
import com.quavolin.ayadidoctor.data.entity.request.SlotsUpdateRequest
import com.quavolin.ayadidoctor.data.enums.SlotStatus
import com.quavolin.ayadidoctor.networking.repository.SessionsRepository
import com.quavolin.ayadidoctor.networking.repository.SlotsRepository
import com.quavolin.ayadidoctor.ui.activity.availability.AddAvailabilityActivity
import com.quavolin.ayadidoctor.ui.activity.preview.PreviewAvailabilityActivity
import com.quavolin.ayadidoctor.vm.availability.AvailabilitySharedViewModel
import com.quavolin.shared.enums.SessionType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

const val SARA = "sara.haddad@example.com"

/** The main screen from the program's start, signed in as sara: home first asks her (once per refresh) for feedback on her last session; given, the prompts are left. */
fun mainScreen(): Activity {
    var screen = AppRun.launchSignedIn(SARA, "Secret123")
    val session = screen.intent.getIntExtra("session_id", 0)
    if (session != 0) runBlocking { SessionsRepository.sendSessionFeedback(session, Feedback()) }
    while (screen.findViewById<View>(R.id.bottom_navigation) == null) screen = AppRun.back()
    return screen
}

/** Picks the main screen's tab and waits for its page. */
fun Activity.openTab(id: Int) {
    val pages = (this as FragmentActivity).supportFragmentManager
    val before = pages.findFragmentById(R.id.homeContainer)
    findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
    until { pages.findFragmentById(R.id.homeContainer).let { it != before && it?.isResumed == true } }
}

/** Runs the app, its clock moving on (frames, layout), until [done] holds. */
fun until(done: () -> Boolean) =
    assertTrue(AppRun.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() })

/** Taps the view and follows the app to the screen this opens (or stays). */
fun tap(view: View): Activity = view.performClick().let { AppRun.settle(1000) }

fun Activity.waitShown(id: Int): View {
    until { findViewById<View>(id)?.isShown == true }
    return findViewById(id)
}

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Waits until the view shows [expected] (fails with what it shows). */
fun Activity.shows(id: Int, expected: String) {
    AppRun.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); text(id) == expected }
    assertEquals(expected, text(id))
}

/** The free slots the backend holds for sara, as "type yyyy-MM-dd HH:mm:ss" (UTC). */
fun freeSlots() = Backend.sessionsOf(SARA).map { it.asJsonObject }.filter { it["status"].asString == "free" }
    .map { it["type"].asString + " " + it["session_start"].asString }.toSet()

fun Slot.key() = type.name.lowercase() + " " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

/** Weekly availability tab and calendar, from the main screen, signed in as sara, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AvailabilityTest {
    // sara's stored working hours by Calendar day: Mon 9-17, Tue 9-17, Wed 12-20, Thu 9-17, Sat 10-14
    private val working = mapOf(2 to 9..16, 3 to 9..16, 4 to 12..19, 5 to 9..16, 7 to 10..13)

    private fun availabilityTab() = mainScreen().also { it.openTab(R.id.tab_availability) }

    /** The shown week once loaded. */
    private fun FragmentActivity.loaded(): Map<Date, List<Slot>?> {
        until { !findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing && week() != null }
        return week()!!
    }

    /** Goes on to the next week: wholly ahead of now. */
    private fun FragmentActivity.nextWeek(): Map<Date, List<Slot>?> {
        val shown = loaded().keys.first()
        tap(findViewById(R.id.next))
        until { week()!!.keys.first() != shown }
        return loaded()
    }

    /** The week that holds [day]: the shown one or the next. */
    private fun FragmentActivity.weekWith(day: Date) = loaded().takeIf { day in it } ?: nextWeek()

    private fun FragmentActivity.week() = ViewModelProvider(this)[AvailabilitySharedViewModel::class.java].availabilityWeek.value

    /** Taps the item at [position] of the day's list (two headers and two select-all buttons, then the slots). */
    private fun FragmentActivity.tapItem(day: Date, position: Int) {
        findViewById<ViewPager2>(R.id.view_pager).currentItem = week()!!.keys.indexOf(day)
        until { supportFragmentManager.findFragmentByTag("f${day.time}")?.isResumed == true }
        val list = supportFragmentManager.findFragmentByTag("f${day.time}")!!.requireView().findViewById<RecyclerView>(R.id.recycler_day)
        list.scrollToPosition(position)
        until { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun FragmentActivity.tapSlot(day: Date, slot: Slot) = tapItem(day, 4 + week()!![day]!!.indexOf(slot))

    @Test
    fun tabCountsTheFreeHoursOfTheNextSevenDaysAndOpensCalendarAndPreview() {
        val main = mainScreen()
        // A small video at the time of the free video 28 hours ahead: one more slot, not one more hour
        val video = Backend.sessionsOf(SARA).map { it.asJsonObject }.filter { it["status"].asString == "free" && it["type"].asString == "video" }[1]
        runBlocking { SlotsRepository.updateSlots(SlotsUpdateRequest(listOf(SlotRequest("video_small", video["session_start"].asString)), listOf())) }
        main.openTab(R.id.tab_availability)

        // Free: video in 5, 28, 29 hours, small video in 28 and 31, chat in 50; the blocked one doesn't count
        main.shows(R.id.info_tv, "You have 5 working hours in the next 7 days")
        assertTrue(tap(main.findViewById(R.id.manage_availability_card)) is AddAvailabilityActivity)
        AppRun.back()
        assertTrue(tap(main.findViewById(R.id.preview_card)) is PreviewAvailabilityActivity)
    }

    @Test
    fun calendarBuildsDaysFromWorkingHoursAndPublishesSelectedAndUnselectedSlots() {
        val tab = availabilityTab()
        var calendar = tap(tab.findViewById(R.id.manage_availability_card)) as FragmentActivity
        // The next week lies wholly ahead: video hourly, small video every 30 minutes, in each day's working hours
        val week = calendar.nextWeek()
        val hhmm = SimpleDateFormat("H:mm")
        week.forEach { (day, slots) ->
            val hours = working[Calendar.getInstance().apply { time = day }.get(Calendar.DAY_OF_WEEK)]
            if (hours == null) assertNull(slots)
            else assertEquals(hours.flatMap { listOf("VIDEO $it:00", "VIDEO_SMALL $it:00", "VIDEO_SMALL $it:30") },
                slots!!.map { "${it.type} ${hhmm.format(it.date)}" })
        }

        // Select a video, then all small videos of that day, and publish
        val (day, slots) = week.entries.first { it.value != null }
        val video = slots!!.first { it.type == SessionType.VIDEO && it.status == SlotStatus.EMPTY }
        val small = slots.filter { it.type == SessionType.VIDEO_SMALL && it.status == SlotStatus.EMPTY }
        calendar.tapSlot(day, video)
        calendar.shows(R.id.save_changes_btn, "Publish changes (1)")
        calendar.tapItem(day, 3)
        calendar.shows(R.id.save_changes_btn, "Publish changes (${1 + small.size})")
        tap(calendar.findViewById(R.id.save_changes_btn))
        val published = (small + video).map { it.key() }
        until { freeSlots().containsAll(published) }
        AppRun.back()

        // Reopened, the published slots show selected; unselecting the video and publishing deletes it
        calendar = tap(tab.findViewById(R.id.manage_availability_card)) as FragmentActivity
        val reopened = calendar.weekWith(day)[day]!!.first { it.key() == video.key() }
        assertEquals(SlotStatus.FREE, reopened.status)
        calendar.tapSlot(day, reopened)
        calendar.shows(R.id.save_changes_btn, "Publish changes (1)")
        tap(calendar.findViewById(R.id.save_changes_btn))
        until { video.key() !in freeSlots() }
    }

    @Test
    fun leavingWithUnpublishedChangesAsksFirst() {
        val tab = availabilityTab()
        var calendar = tap(tab.findViewById(R.id.manage_availability_card)) as FragmentActivity
        val (day, slots) = calendar.nextWeek().entries.first { it.value != null }
        val first = slots!!.first { it.type == SessionType.VIDEO && it.status == SlotStatus.EMPTY }
        calendar.tapSlot(day, first)
        calendar.onBackPressed()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("You have changes that are not published yet", ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // publish and leave
        until { calendar.isFinishing }
        assertTrue(first.key() in freeSlots())

        AppRun.back()
        calendar = tap(tab.findViewById(R.id.manage_availability_card)) as FragmentActivity
        val second = calendar.weekWith(day)[day]!!.first { it.type == SessionType.VIDEO && it.status == SlotStatus.EMPTY }
        calendar.tapSlot(day, second)
        calendar.onBackPressed()
        until { ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() // leave without publishing
        until { calendar.isFinishing }
        assertTrue(second.key() !in freeSlots())
    }
}
