package com.quavolin.ayadidoctor.availability

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import api.client.ApiResult
import backend.Backend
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

/** Availability preferences from the settings tab, signed in as sara, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AvailabilityPreferencesTest {

    private fun preferences(): FragmentActivity {
        val main = mainScreen() as FragmentActivity
        main.openTab(R.id.tab_settings)
        val settings = main.supportFragmentManager.findFragmentById(R.id.homeContainer) as PreferenceFragmentCompat
        settings.findPreference<Preference>("manage_availability")!!.performClick()
        return AppRun.settle() as FragmentActivity
    }

    /** The row at [position] of the shown list, laid out. */
    private fun FragmentActivity.row(position: Int): View {
        lateinit var list: RecyclerView
        until { findViewById<RecyclerView>(R.id.recycler)?.also { list = it }?.isShown == true && list.adapter!!.itemCount > position }
        list.scrollToPosition(position)
        until { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun explore() {
        val prefs = preferences()
        for (p in 0..9) println("DBG row $p " + texts(prefs.row(p)))
        tap(prefs.row(2).findViewById(R.id.action_btn))
        for (p in 0..8) println("DBG edit $p " + texts(prefs.row(p)))
    }

    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOf()
}
