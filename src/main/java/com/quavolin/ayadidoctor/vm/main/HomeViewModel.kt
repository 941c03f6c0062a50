/*
 * Builds the home screen's item list and the one-off signals the view observes. On creation it
 * stores the therapist's working times in CorePreferences. Each updateHomeScreen call then runs,
 * in order inside one coroutine, the conversation button update, a check for missing feedback on
 * the latest past booked session, and the list build. The list holds an optional notification
 * alert, an optional count of free slots for the coming week, and the next booked session or an
 * empty state. turnOnNotifications sends new settings and copies the server's reply into
 * CorePreferences.
 */
package com.quavolin.ayadidoctor.vm.main

import android.text.format.DateUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import api.client.ApiResult

import app.model.FeedbackQuestion

import com.quavolin.ayadidoctor.ui.common.SingleLiveEvent

import app.viewmodel2.BaseViewModel

import androidx.lifecycle.viewModelScope
import extensions.postEvent

import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.entity.NotificationSettings
import com.quavolin.ayadidoctor.data.entity.Session
import com.quavolin.ayadidoctor.data.entity.response.SlotsResponse
import com.quavolin.ayadidoctor.data.enums.SlotStatus
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.networking.repository.ApiRepository
import com.quavolin.ayadidoctor.networking.repository.ProfileRepository
import com.quavolin.ayadidoctor.networking.repository.SessionsRepository
import com.quavolin.ayadidoctor.ui.adapter.HomeAdapter
import com.quavolin.ayadidoctor.utils.ConversationsManager
import com.quavolin.ayadidoctor.vm.main.HomeViewModelKt.excludeSameHourSessions

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel : BaseViewModel() {

    /**
     * Mixed element types: HomeAdapter item objects plus a raw Session for the upcoming session,
     * in the order loadHomeItems adds them.
     */
    private val _homeItemsLD = MutableLiveData<List<Any>>()
    val homeItemsLD: LiveData<List<Any>> = _homeItemsLD

    private val _onNotificationsEnabledLD = MutableLiveData<Unit>()
    val onNotificationsEnabledLD: LiveData<Unit> = _onNotificationsEnabledLD

    /**
     * Posted only when the latest past booked session has no client feedback and the question list
     * is non-empty.
     */
    private val _navigateToFeedbackLD = SingleLiveEvent<Pair<Session, List<FeedbackQuestion>>>()
    val navigateToFeedbackLD: LiveData<Pair<Session, List<FeedbackQuestion>>> =
            _navigateToFeedbackLD

    private val _isConversationAvailableLD = MutableLiveData<Boolean>()
    val isConversationAvailableLD: LiveData<Boolean> = _isConversationAvailableLD

    /**
     * Carries the unread message total as a Long, delivered by the ConversationsManager callback.
     */
    private val _hasUnreadMessagesLD = MutableLiveData<Long>()
    val hasUnreadMessagesLD: LiveData<Long> = _hasUnreadMessagesLD

    init {
        // Nothing in init hides this loading state; the hideLoading at the end of updateHomeScreen
        // clears it.
        showLoading()
        viewModelScope.launch {
            updateWorkingTimes()
        }
    }

    private suspend fun updateWorkingTimes() {
        when (val result = ProfileRepository.getWorkingTimes()) {
            is ApiResult.Success -> {
                // Keep the working times in the preferences for later use
                CorePreferences.workingTimes = result.data
            }
            is ApiResult.Failure -> {
                // On failure the previously stored working times stay as they were.
                handleNetworkError(result.apiError)
            }
        }
    }

    fun updateHomeScreen() {
        // Each suspend step finishes before the next begins, so hideLoading runs only after the
        // items are posted; the unread count callback may still arrive later.
        viewModelScope.launch {
            showLoading()
            updateConversationBtn()
            checkFeedback()
            loadHomeItems()
            hideLoading()
        }
    }

    fun turnOnNotifications() {
        // Push is forced on while the email flag is kept from the stored preferences.
        val currentSettings = NotificationSettings(
                true,
                CorePreferences.isEmailsEnabled)

        // The callback stores the values the server returned, not the ones sent.
        launchWithErrorHandle(
                call = {
                    ProfileRepository.updateNotificationStatus(currentSettings)
                },
                callback = {
                    CorePreferences.isPushesEnabled = it.isPushesEnabled
                    CorePreferences.isEmailsEnabled = it.isEmailsEnabled
                    _onNotificationsEnabledLD.postEvent()
                }
        )
    }

    private suspend fun loadHomeItems() {
        val items = ArrayList<Any>()

        // Notification alerts
        if (!CorePreferences.isPushesEnabled) {
            items += HomeAdapter.NotificationAlertItem(
                    R.drawable.ic_ayadi_logo_therapist,
                    R.string.turn_on_notifications_msg,
                    R.string.turn_on_notification)
        }

        // Availability
        val availableHours = withContext(Dispatchers.IO) { getAvailableHours() }
        // Null when the request failed or when booked plus free slots reach seven, so the
        // availability section is then left out.
        if (availableHours != null) {
            items += HomeAdapter.HeaderItem(R.string.upcoming_availability)
            items += HomeAdapter.AvailabilityItem(availableHours)
        }

        // Upcoming session
        val lastSession = withContext(Dispatchers.IO) { getUpcomingSession() }
        // The upcoming session header is added in both branches, followed either by the session
        // and a view-more link or by the empty state.
        if (lastSession != null) {
            items += HomeAdapter.HeaderItem(R.string.upcoming_session)
            items += lastSession
            items += HomeAdapter.ViewMoreItem(R.string.view_all_sessions)
        } else {
            items += HomeAdapter.HeaderItem(R.string.upcoming_session)
            items += HomeAdapter.EmptyStateItem(
                    R.drawable.art_no_upcoming_sessions,
                    R.string.no_upcoming_sessions
            )
        }

        // postValue lets the list be published from whichever thread the coroutine resumes on.
        _homeItemsLD.postValue(items)
    }

    private suspend fun getLastSession(): Session? {
        val response = ApiRepository.getPastSessions(SlotStatus.BOOKED, null)
        if (response is ApiResult.Success) {
            val sessions = response.data.sessions

            // Return the session with the latest start time
            var lastSession = sessions.firstOrNull()
            sessions.forEach {
                // When the list is empty, firstOrNull gives null and forEach runs no iterations,
                // so !! is only reached with a non-null value. For starts of 9:00, 11:00 and 10:00
                // the 11:00 session wins; with equal starts the earlier one in the list is kept.
                if (lastSession!!.start < it.start) {
                    lastSession = it
                }
            }

            return lastSession
        }

        return null
    }

    private suspend fun checkFeedback() {
        // Returns silently when the request fails or no past booked session exists.
        val lastSession = getLastSession() ?: return
        if (lastSession.feedbackClient != null) {
            return
        }

        // Feedback hasn't been submitted for last session
        val answers = getAnswers()
        // A failed request also yields an empty list, so no navigation is posted.
        if (answers.isEmpty()) {
            return
        }

        _navigateToFeedbackLD.postValue(Pair(lastSession, answers))
    }

    private suspend fun getAnswers() : List<FeedbackQuestion> {
        return when (val result = SessionsRepository.getFeedbackAnswers()) {
            is ApiResult.Success -> result.data
            is ApiResult.Failure -> ArrayList()
        }
    }

    private suspend fun getAvailableHours(): Int? {
        // Midnight today in local time, the start of the seven-day window requested below.
        val calendar = Calendar.getInstance()
        calendar.apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val startDate = calendar.time
        val timeZone = Calendar.getInstance().timeZone
        val response = SessionsRepository.getSessions(
                start = startDate,
                timeZone = timeZone,
                days = 7)

        return when (response) {
            is ApiResult.Success -> handleAvailableHoursResponse(response.data)
            is ApiResult.Failure -> {
                handleNetworkError(response.apiError)
                null
            }
        }
    }

    private fun handleAvailableHoursResponse(slotsForDays: List<SlotsResponse>): Int? {
        val calendar = Calendar.getInstance()
        calendar.apply {
            // Seconds and milliseconds are not cleared, so at 15:30:20 the limit is midnight eight
            // days ahead plus 20 seconds.
            timeInMillis = System.currentTimeMillis() + (8 * DateUtils.DAY_IN_MILLIS)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
        }
        val limitTime = calendar.timeInMillis

        // Filter out sessions that happen in the same hour and keep those between now and the limit
        val sessions = ArrayList<Session>()
        slotsForDays.forEach {
            // Only sessions starting between now and the limit survive the filter.
            sessions.addAll(excludeSameHourSessions(it.sessions)
                    .filter { session ->
                        System.currentTimeMillis() <= session.start.time && session.start.time <= limitTime
                    })
        }

        // Get booked and free lists
        val bookedList = sessions.filter { it.status == SlotStatus.BOOKED }
        // Free slots count only when they start more than 24 hours from now.
        val freeList = sessions.filter {
            it.status == SlotStatus.FREE && it.start.time > System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS
        }

        // Booked slots affect only the threshold: 2 booked and 3 free gives 5, under 7, so 3 is
        // returned; 4 booked and 3 free gives 7, so null.
        return if (bookedList.size + freeList.size < 7) {
            freeList.size
        } else {
            null
        }
    }

    private suspend fun getUpcomingSession(): Session? {
        // Requests at most one upcoming booked session and takes the first, or null for an empty
        // list.
        return when (val response = ApiRepository.getUpcomingSessions(SlotStatus.BOOKED, 1)) {
            is ApiResult.Success -> response.data.sessions.firstOrNull()
            is ApiResult.Failure -> {
                handleNetworkError(response.apiError)
                null
            }
        }
    }

    private fun updateConversationBtn() {
        // Availability is posted at once, while the unread total is posted whenever the callback
        // fires in viewModelScope.
        _isConversationAvailableLD.postValue(ConversationsManager.isAvailable())
        ConversationsManager.getTotalUnreadMessages(viewModelScope) {
            _hasUnreadMessagesLD.postValue(it)
        }
    }

}
