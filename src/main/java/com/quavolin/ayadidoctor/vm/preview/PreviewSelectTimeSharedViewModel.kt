/*
 * Loads free sessions for the session type taken from saved state and groups them into one entry
 * per calendar day. It then posts either that list or an empty-state event. The two init blocks
 * run in declaration order, so the type header is posted before the first load starts. A swipe
 * refresh repeats the same request and parsing. A missing type means no header is posted and no
 * type is sent to the server.
 */
package com.quavolin.ayadidoctor.vm.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.quavolin.ayadidoctor.data.entity.AvailableDay
import com.quavolin.ayadidoctor.data.entity.Session
import com.quavolin.ayadidoctor.data.enums.SlotStatus
import com.quavolin.ayadidoctor.networking.repository.ApiRepository
import com.quavolin.ayadidoctor.ui.common.SingleLiveEvent
import com.quavolin.shared.enums.SessionType
import app.util2.DateFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.util.FeedbackUtils
import app.viewmodel2.BaseViewModel

class PreviewSelectTimeSharedViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val type: SessionType? = savedStateHandle.get("type")

    private val _onSessionsLoadedLD: SingleLiveEvent<List<AvailableDay>> = SingleLiveEvent()
    val onSessionsLoadedLD: LiveData<List<AvailableDay>> = _onSessionsLoadedLD

    private val _updateTypeHeaderLD = MutableLiveData<SessionType>()
    val updateTypeHeaderLD: LiveData<SessionType> = _updateTypeHeaderLD

    private val _emptyStateTherapistLD = SingleLiveEvent<Unit>()
    val emptyStateTherapistLD: LiveData<Unit> = _emptyStateTherapistLD

    init {
        val localType = type
        if (localType != null) {
            _updateTypeHeaderLD.postValue(localType)
        }
    }

    init {
        onSwipeRefresh()
    }

    /**
     * Sorts sessions by start time and drops any starting within 24 hours (86,400,000 ms) or with
     * a price of zero or less. It then builds one day per distinct date. For example, sessions on
     * Monday 10:00, Monday 14:00 and Tuesday 9:00 give two days: Monday holding two sessions and
     * Tuesday holding one. Null input gives an empty list.
     */
    private fun parseSessions(sessions: List<Session>?): List<AvailableDay> {
        // keep only paid sessions starting more than a day from now
        val sortedSessions = sessions?.sortedBy(Session::start)
                ?.filter { it.start.time > System.currentTimeMillis() + 1000 * 60 * 60 * 24 }
                ?.filterNot { it.price <= 0 }
        val slots = ArrayList<AvailableDay>()
        // Despite its name this is a Date, starting at now. It is moved forward to the day of the
        // last group created, so later sessions on that day are skipped.
        val calendar = Date()
        if (sortedSessions != null) {
            for (i in sortedSessions) {
                val calendar1 = Calendar.getInstance()
                calendar1.time = calendar
                val calendar2 = Calendar.getInstance()
                calendar2.time = i.start
                val sameDay = calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) &&
                        calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                if (!sameDay) {
                    calendar.time = i.start.time
                    // Scans the whole sorted list again to collect every session of the new day,
                    // so the work grows with sessions times days.
                    val list = sortedSessions.filter {
                        val dayCalendar = Calendar.getInstance()
                        dayCalendar.time = calendar
                        val sessionCalendar = Calendar.getInstance()
                        sessionCalendar.time = it.start
                        dayCalendar.get(Calendar.DAY_OF_YEAR) == sessionCalendar.get(Calendar.DAY_OF_YEAR) &&
                                dayCalendar.get(Calendar.YEAR) == sessionCalendar.get(Calendar.YEAR)
                    }
                    // The day label is formatted from the first, earliest session of that day.
                    val day = DateFormatter.instance.formatServerDateTime(i.start)
                    slots.add(AvailableDay(day, null, list))
                }
            }
        }
        return slots
    }

    private fun loadSessions() {
        launchWithErrorHandle({
            // Sends the slot status and the session type as lowercase names. The type is null when
            // none was saved.
            ApiRepository.getAllSessions(
                    SlotStatus.FREE.name.lowercase(Locale.getDefault()),
                    type?.name?.lowercase(Locale.getDefault()))
        }, {
            val content = parseSessions(it)
            // An empty result fires the empty-state event instead of posting an empty list, so
            // onSessionsLoadedLD keeps its previous value.
            if (content.isEmpty()) {
                FeedbackUtils.sendSignal(_emptyStateTherapistLD)
            } else {
                _onSessionsLoadedLD.postValue(content)
            }
        })
    }

    fun onSwipeRefresh() {
        loadSessions()
    }
}
