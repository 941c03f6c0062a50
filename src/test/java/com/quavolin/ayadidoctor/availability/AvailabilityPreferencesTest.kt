/*
 * Drives the availability preferences through the app's own screens under Robolectric and checks
 * what reaches the backend through repository calls. preferences opens the settings tab and its
 * manage_availability entry. row, addHours and pick find and operate the list rows and the
 * add-hours dialog, waiting wherever layout or a fragment is not ready yet. The first test edits
 * day ranges and saves with both buttons, comparing working times and free slots; the second
 * checks how a from hour pushes the to hour.
 */
package com.quavolin.ayadidoctor.availability

import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import api.client.ApiResult
import com.quavolin.ayadidoctor.AppRun
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.networking.repository.ProfileRepository
import com.quavolin.ayadidoctor.ui.activity.availability.AddAvailabilityActivity
import com.quavolin.ayadidoctor.ui.fragment.availability.preference.AddHoursDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Availability preferences from the settings tab, signed in as sara, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AvailabilityPreferencesTest {

    private fun preferences(): FragmentActivity {
        val main = mainScreen() as FragmentActivity
        main.openTab(R.id.tab_settings)
        val settings = main.supportFragmentManager.findFragmentById(R.id.homeContainer) as PreferenceFragmentCompat
        settings.findPreference<Preference>("manage_availability")!!.performClick()
        // settle follows any activity the click starts, so the screen returned is the one the
        // preference opened.
        return AppRun.settle() as FragmentActivity
    }

    /** The row at [position] of the shown list, laid out. */
    private fun FragmentActivity.row(position: Int): View {
        lateinit var list: RecyclerView
        // The list must be shown and hold more than position items, so position 7 needs at least
        // 8.
        until { findViewById<RecyclerView>(R.id.recycler)?.also { list = it }?.isShown == true && list.adapter!!.itemCount > position }
        list.scrollToPosition(position)
        // scrollToPosition only requests a layout, so the holder appears later and has to be
        // waited for.
        until { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The backend's working times, as "day start-end". */
    private fun workingTimes() = (runBlocking { ProfileRepository.getWorkingTimes() } as ApiResult.Success).data
        .map { "${it.numOfDay} ${it.start}-${it.end}" }

    /** The add-hours dialog that the day's add-hours button opens. */
    private fun FragmentActivity.addHours(day: Int): View {
        tap(row(day).findViewById(R.id.add_hours_btn))
        // Waiting for the resumed state means the dialog's view exists when requireView reads it.
        until { supportFragmentManager.findFragmentByTag(AddHoursDialogFragment.TAG)?.isResumed == true }
        return supportFragmentManager.findFragmentByTag(AddHoursDialogFragment.TAG)!!.requireView()
    }

    /** Picks the hour in the dialog's from or to list, as a tap on it does. */
    private fun View.pick(field: Int, hour: Int) {
        val list = findViewById<AutoCompleteTextView>(field)
        // first throws NoSuchElementException when the hour is not in the list.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == hour }
        list.adapter.getView(position, null, list.parent as ViewGroup).performClick()
    }

    @Test
    fun storedHoursEditedAndSavedBothWaysAndAutoActivationPosted() {
        val prefs = preferences()
        assertEquals("From 12:00 to 20:00", prefs.row(5).text(R.id.sub_text_tv))
        assertEquals("Non-working day", prefs.row(7).text(R.id.sub_text_tv))
        prefs.row(1).performClick() // automatic enablement on
        until { (runBlocking { ProfileRepository.getUserProfile() } as ApiResult.Success).data.autoUpdateSchedule }

        // Fridays get 10-12, Mondays lose their range; back from editing with changes leads to confirm
        tap(prefs.row(2).findViewById(R.id.action_btn))
        prefs.row(6).findViewById<View>(R.id.day_container).performClick()
        prefs.addHours(6).apply { pick(R.id.from_et, 10); pick(R.id.to_et, 12) }.findViewById<View>(R.id.add_btn).performClick()
        // The button counts pending edits: 1 after the added range, and 2 once the deletion below
        // joins it.
        prefs.shows(R.id.apply_btn, "Apply changes (1)")
        prefs.row(2).findViewById<View>(R.id.delete_btn).performClick()
        prefs.shows(R.id.apply_btn, "Apply changes (2)")
        prefs.onBackPressed()
        // This is the slot count before saving, so the check after the save can see new slots.
        val slots = freeSlots().size
        tap(prefs.waitShown(R.id.save_and_enable_slots_btn))
        // The match is exact and in order, with 5 10:00:00-12:00:00 being the range added above.
        until { workingTimes() == listOf("2 09:00:00-17:00:00", "3 12:00:00-20:00:00", "4 09:00:00-17:00:00", "5 10:00:00-12:00:00", "6 10:00:00-14:00:00") }
        assertTrue(freeSlots().size > slots) // slots made from the working times
        until { ShadowToast.getTextOfLatestToast() == "Slots for 3 weeks have been activated" } // back on the list
        assertEquals("Non-working day", prefs.row(3).text(R.id.sub_text_tv))
        assertEquals("From 10:00 to 12:00", prefs.row(7).text(R.id.sub_text_tv))

        // Fridays' range deleted again, saved opening the calendar: no slots made
        tap(prefs.row(2).findViewById(R.id.action_btn))
        prefs.row(6).findViewById<View>(R.id.delete_btn).performClick()
        prefs.shows(R.id.apply_btn, "Apply changes (1)")
        tap(prefs.findViewById(R.id.apply_btn))
        val before = freeSlots()
        prefs.waitShown(R.id.save_and_open_calendar_btn).performClick()
        assertTrue(AppRun.settle() is AddAvailabilityActivity)
        // This is the list from the first save without 5 10:00:00-12:00:00, the range just
        // deleted.
        assertEquals(listOf("2 09:00:00-17:00:00", "3 12:00:00-20:00:00", "4 09:00:00-17:00:00", "6 10:00:00-14:00:00"), workingTimes())
        // Unlike saving with slots enabled, saving this way leaves the free slots unchanged.
        assertEquals(before, freeSlots())
    }

    @Test
    fun aFromHourAtOrPastTheToHourMovesTheToHourOn() {
        val prefs = preferences()
        tap(prefs.row(2).findViewById(R.id.action_btn))
        prefs.row(6).findViewById<View>(R.id.day_container).performClick()
        val dialog = prefs.addHours(6)
        // The to hour is set first, to 10, so a from hour of 12 lands past it and the to hour
        // moves to 13, one past from.
        dialog.pick(R.id.to_et, 10)
        dialog.pick(R.id.from_et, 12) // past the to hour
        assertEquals("13:00", dialog.text(R.id.to_et))
        // A from hour of 13 now equals the to hour, so the to hour moves one further, to 14.
        dialog.pick(R.id.from_et, 13) // at the to hour
        assertEquals("14:00", dialog.text(R.id.to_et))
        dialog.findViewById<View>(R.id.add_btn).performClick()
        prefs.shows(R.id.apply_btn, "Apply changes (1)")
        assertEquals("13:00 14:00", prefs.row(6).run { text(R.id.working_from_time_tv) + " " + text(R.id.working_to_time_tv) })
    }
}
