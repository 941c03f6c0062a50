/*
 * Counts the free session slots starting within the next week and publishes the number through
 * workingHoursLD. calculateWorkingHours asks SessionsRepository for sessions from local midnight
 * today, passing the device time zone and 7. It runs each returned group through
 * excludeSameHourSessions, merges the groups, and keeps only FREE slots that start between now and
 * one week from now.
 */
package com.quavolin.ayadidoctor.vm.main

import android.text.format.DateUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavolin.ayadidoctor.data.entity.Session
import com.quavolin.ayadidoctor.data.enums.SlotStatus
import com.quavolin.ayadidoctor.networking.repository.SessionsRepository
import com.quavolin.ayadidoctor.vm.main.HomeViewModelKt.excludeSameHourSessions

import app.viewmodel2.BaseViewModel

import java.util.Calendar

class AvailabilityViewModel: BaseViewModel() {

    private val _workingHoursLD = MutableLiveData<Int>()
    val workingHoursLD: LiveData<Int> = _workingHoursLD

    fun calculateWorkingHours() {
        launchWithErrorHandle({
            // Midnight today is the starting point, so today's earlier slots are fetched too; the
            // filter below drops those already past.
            val currentDay = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time

            SessionsRepository.getSessions(currentDay, Calendar.getInstance().timeZone, 7)
        }, {
            val sessions = mutableListOf<Session>()

            // Each element of the result holds its own session list, which is filtered for
            // same-hour entries before the lists are merged.
            it.forEach {
                sessions.addAll(excludeSameHourSessions(it.sessions))
            }

            // Both bounds are inclusive and read the clock again for each slot. For example, at
            // Monday 10:00 a FREE slot at 09:00 is dropped, one at 11:00 is kept, and one at next
            // Monday 10:30 is dropped for being later than 168 hours ahead.
            val workingHoursCount = sessions.filter {
                it.status == SlotStatus.FREE &&
                        System.currentTimeMillis() <= it.start.time &&
                        it.start.time <= System.currentTimeMillis() + DateUtils.WEEK_IN_MILLIS
            }

            _workingHoursLD.postValue(workingHoursCount.size)
        })
    }

}
