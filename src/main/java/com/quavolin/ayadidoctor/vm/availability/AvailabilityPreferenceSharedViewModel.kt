/*
 * Holds the availability preferences shared by a view screen and an edit screen, keyed by working
 * day, and counts how far local edits have drifted from the working times cached in
 * CorePreferences. On creation it loads working times from ProfileRepository, and each successful
 * load or save goes through handleWorkingTimesResponse, which refreshes the cache, the day map and
 * both item lists. Edit callbacks change WorkingDayData instances in place, post the changed
 * instance and recompute the change count. Navigation is signalled through one-shot events, and
 * the back press decides between showing the unsaved-changes path and discarding edits.
 */
package com.quavolin.ayadidoctor.vm.availability

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.entity.WorkingDayData
import com.quavolin.ayadidoctor.data.entity.WorkingTime
import com.quavolin.ayadidoctor.data.entity.WorkingTimeRequest
import com.quavolin.ayadidoctor.data.entity.response.AutoScheduleState
import com.quavolin.ayadidoctor.data.entity.toWorkingDaysMap
import com.quavolin.ayadidoctor.data.listitems.HeaderListItem
import com.quavolin.ayadidoctor.data.listitems.InfoCardListItem
import com.quavolin.ayadidoctor.data.listitems.SwitchListItem
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.networking.repository.ProfileRepository

import app.util.FeedbackUtils
import app.util2.DateFormatter
import app.util2.SingleLiveEvent2
import app.viewmodel2.BaseViewModel

import java.util.Calendar

class AvailabilityPreferenceSharedViewModel : BaseViewModel() {

    /**
     * Number of edited days or ranges that differ from the cached working times, recomputed after
     * every edit, load and save.
     */
    private val _changesCountLD = MutableLiveData<Int>()
    val changesCountLD = _changesCountLD as LiveData<Int>

    /**
     * Keyed by working day id, and the lists posted to the screens hold these same instances, so
     * in-place edits show up in both lists without rebuilding them.
     */
    private var workingDaysMap = LinkedHashMap<Int, WorkingDayData>()

    // Navigation signals
    private val _navigateToPreferenceLD = SingleLiveEvent2<Unit>()
    val navigateToPreferenceLD = _navigateToPreferenceLD as LiveData<Unit>

    private val _navigateToAddAvailabilityLD = SingleLiveEvent2<Unit>()
    val navigateToAddAvailabilityLD = _navigateToAddAvailabilityLD as LiveData<Unit>

    private val _navigateToTBDLD = SingleLiveEvent2<Unit>()
    val navigateToTBDLD = _navigateToTBDLD as LiveData<Unit>

    private val _popEditPrefsStackLD = SingleLiveEvent2<Unit>()
    val popEditPrefsStackLD = _popEditPrefsStackLD as LiveData<Unit>

    private val _closePreferencesLD = SingleLiveEvent2<Unit>()
    val closePreferencesLD = _closePreferencesLD as LiveData<Unit>

    private val _notifyItemChangedLD = SingleLiveEvent2<Any>()
    val notifyItemChangedLD = _notifyItemChangedLD as LiveData<Any>

    private val _preferenceItemsLD = MutableLiveData<List<Any>>()
    val preferenceItemsLD = _preferenceItemsLD as LiveData<List<Any>>

    private val _editPreferenceItemsLD = MutableLiveData<List<Any>>()
    val editPreferenceItemsLD = _editPreferenceItemsLD as LiveData<List<Any>>

    /**
     * The load is requested before the first navigation event is fired.
     */
    init {
        updateAvailabilityPreferenceItems()

        FeedbackUtils.fire(_navigateToPreferenceLD)
    }

    private fun updateWorkingTimes(
        isSlotTime24hours: Boolean,
        openAddAvailabilityCalendar: Boolean
    ) {
        // Only checked days send their ranges, so unchecking a day drops all of its ranges from
        // the request.
        val workingTimes = mutableListOf<WorkingTime>()
        // Iterate over checked working days & their working hours
        workingDaysMap.values.forEach { wdd ->

            // Check if day is enabled (checked)
            if (wdd.isChecked) {

                // Iterate over day's working times
                wdd.workingHours.forEach { (from, to) ->
                    val workingTime = WorkingTime(wdd.id, from, to)
                    workingTimes.add(workingTime)
                }
            }
        }
        val request = WorkingTimeRequest(workingTimes, isSlotTime24hours)
        // On success the saved response replaces cache and map first, so the change count is
        // measured against what was just saved before navigating.
        launchWithErrorHandle(
            { ProfileRepository.updateWorkingTimes(request) },
            {
                handleWorkingTimesResponse(it)
                if (openAddAvailabilityCalendar) {
                    FeedbackUtils.fire(_navigateToAddAvailabilityLD)
                } else {
                    FeedbackUtils.fire(_popEditPrefsStackLD)
                    showToast(R.string.slots_for_3_weeks_has_been_activated)
                }
            }
        )
    }

    /**
     * Hours are whole hours in 0 to 23, placed on today's date with minutes, seconds and
     * milliseconds zeroed, then kept only as formatted time strings; a selection for an id not in
     * the map is ignored.
     */
    fun onHoursSelected(workingDayId: Int, hourIn24HoursFormatFrom: Int, hourIn24HoursFormatTo: Int) {
        workingDaysMap[workingDayId]?.let {
            val from = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                set(Calendar.HOUR_OF_DAY, hourIn24HoursFormatFrom)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time.run { DateFormatter.instance.formatTimeWithSeconds(this) }

            val to = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                set(Calendar.HOUR_OF_DAY, hourIn24HoursFormatTo)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time.run { DateFormatter.instance.formatTimeWithSeconds(this) }

            // Appended at the end of the day's ranges; because ranges are compared as string pairs
            // by equality, a new range counts as unchanged only if it formats exactly like the
            // cached one.
            val newWorkingRange = from to to

            // Add new working range
            it.workingHours.add(newWorkingRange)

            _notifyItemChangedLD.postValue(it)

            calculateChanges()
        }
    }

    /**
     * A day whose checked state differs from the cached day and whose cached hours are not empty
     * counts as one change no matter how many ranges it has, for example a cached checked day with
     * three ranges that is now unchecked adds 1.
     */
    private fun calculateChanges() {
        var changesCount = 0
        // Get current available ranges
        val availableRangesMap = CorePreferences.workingTimes.toWorkingDaysMap()

        workingDaysMap.values.forEach {
            val storedAvailableRangeData = availableRangesMap[it.id]

            val rangeIsNotAvailableBefore = it.isChecked != storedAvailableRangeData?.isChecked
            if (rangeIsNotAvailableBefore &&
                !storedAvailableRangeData?.workingHours.isNullOrEmpty()
            ) {
                changesCount++
                return@forEach
            }

            // Unchecked days and days with no cached entry add nothing; a cached day that was
            // empty falls through to a range comparison.
            if (!it.isChecked || storedAvailableRangeData == null) return@forEach

            changesCount += calculateWorkingRangesChanges(
                it.workingHours,
                storedAvailableRangeData.workingHours
            )
        }

        _changesCountLD.postValue(changesCount)
    }

    /**
     * Counts positions where the two lists differ over the shorter length, then adds the length
     * difference, for example working 3 and stored 2 with only index 1 differing gives 1 + 1 = 2.
     */
    private fun calculateWorkingRangesChanges(
        workingRanges: MutableList<Pair<String, String>>,
        storedWorkingRanges: MutableList<Pair<String, String>>
    ): Int {
        return if (workingRanges.size == storedWorkingRanges.size) {
            // Sizes are equal, iterate over every working range & find changes
            workingRanges.indices.count { workingRanges[it] != storedWorkingRanges[it] }
        } else if (workingRanges.size > storedWorkingRanges.size) {
            // working Ranges are more than stored, so we need to iterate over stored ranges &
            // compare it with working ranges, then add the difference between counts
            // ex) if working: 6, stored: 4 but only 2 ranges are different (ex. shifted by 1 hour)
            // then changes = differences + changes => 2 + (6 - 4) => 4 changes
            val sameRangesCount =
                storedWorkingRanges.indices.count { storedWorkingRanges[it] != workingRanges[it] }
            return sameRangesCount + (workingRanges.size - storedWorkingRanges.size)
        } else if (workingRanges.size < storedWorkingRanges.size) {
            // workingRanges < storedWorkingRanges, so we need to iterate over working ranges &
            // compare it with stored ranges, then add the difference between counts
            // ex) if working: 2, stored: 8 but only 2 ranges are different (ex. shifted by 1 hour)
            // then changes = differences + changes => 2 + (8 - 2) => 8 changes
            val sameRangesCount = workingRanges.indices.count { workingRanges[it] != storedWorkingRanges[it] }
            return sameRangesCount + (storedWorkingRanges.size - workingRanges.size)
        } else 0
    }

    /**
     * The automatic-enable flag is read from the cached user, not from the response.
     */
    private fun handleWorkingTimesResponse(response: List<WorkingTime>) {
        val automaticEnable = CorePreferences.user.autoUpdateSchedule

        // The cache is overwritten before calculateChanges, which reads it as the baseline.
        CorePreferences.workingTimes = response
        workingDaysMap = response.toWorkingDaysMap()

        updatePreferenceItems(automaticEnable, workingDaysMap.values)
        updateEditPreferenceItems(workingDaysMap.values)

        calculateChanges()
    }

    /**
     * On success only the cached user is replaced; the switch item in the list is not rebuilt
     * here.
     */
    private fun updateAutoScheduleState(newAutoScheduleState: Boolean) {
        val autoScheduleState = AutoScheduleState(newAutoScheduleState)

        launchWithErrorHandle(
            { ProfileRepository.updateAutoScheduleState(autoScheduleState) },
            { CorePreferences.user = it }
        )
    }

    /**
     * Shared by the initial load and swipe-to-refresh; both replace any local edits through
     * handleWorkingTimesResponse.
     */
    private fun updateAvailabilityPreferenceItems() {
        launchWithErrorHandle(
            { ProfileRepository.getWorkingTimes() },
            { handleWorkingTimesResponse(it) }
        )
    }

    /**
     * The edit list is an info card, a header, then one item per working day in map order.
     */
    private fun updateEditPreferenceItems(workingDayDataList: MutableCollection<WorkingDayData>) {
        val editPreferencesList = arrayListOf<Any>()
        editPreferencesList.add(
            InfoCardListItem(
                R.string.changes_not_affect_prev_sessions,
                R.drawable.ic_ayadi_logo_therapist
            )
        )
        editPreferencesList.add(HeaderListItem(R.string.working_days_hours))
        editPreferencesList.addAll(workingDayDataList)

        _editPreferenceItemsLD.postValue(editPreferencesList)
    }

    /**
     * The view list is a header, the automatic-enablement switch, a header with an edit action,
     * then the working days.
     */
    private fun updatePreferenceItems(
        automaticEnable: Boolean,
        workingDayDataList: MutableCollection<WorkingDayData>
    ) {
        val preferencesList = arrayListOf<Any>()
        preferencesList.add(HeaderListItem(R.string.availability))
        preferencesList.add(
            SwitchListItem(
                automaticEnable,
                R.string.automatic_enablement, R.string.automatic_enablement_msg,
                R.string.how_it_works
            )
        )
        preferencesList.add(HeaderListItem(R.string.working_days_hours, R.string.edit))
        preferencesList.addAll(workingDayDataList)

        _preferenceItemsLD.postValue(preferencesList)
    }

    /**
     * Fires the same event as a back press with pending changes.
     */
    fun onApplyChangesClick() {
        FeedbackUtils.fire(_navigateToTBDLD)
    }

    fun onAutomaticEnableClick(newAutomaticEnableState: Boolean) {
        updateAutoScheduleState(newAutomaticEnableState)
    }

    /**
     * Removes the range that equals the last one, and last() throws NoSuchElementException when
     * the day has no ranges.
     */
    fun onDeleteLastRangeClick(workingDayData: WorkingDayData) {
        if (workingDaysMap[workingDayData.id] == null) return

        // Get workingDayData from map
        val workingDayDataFromMap = workingDaysMap[workingDayData.id]

        // Remove last range
        workingDayDataFromMap?.workingHours?.remove(workingDayDataFromMap.workingHours.last())

        _notifyItemChangedLD.postValue(workingDayDataFromMap)

        calculateChanges()
    }

    /**
     * With pending changes the back press fires the unsaved-changes event and stays; otherwise
     * edits are discarded by rebuilding the map and both lists from the cache before popping the
     * edit stack.
     */
    fun onEditPrefsBackPressed() {
        if ((_changesCountLD.value ?: 0) > 0) {
            FeedbackUtils.fire(_navigateToTBDLD)
            return
        }

        val automaticEnable = CorePreferences.user.autoUpdateSchedule
        // A new map replaces the edited instances, so lists still holding the old instances need
        // the reposted lists below.
        workingDaysMap = CorePreferences.workingTimes.toWorkingDaysMap()
        updatePreferenceItems(automaticEnable, workingDaysMap.values)
        updateEditPreferenceItems(workingDaysMap.values)

        calculateChanges()

        FeedbackUtils.fire(_popEditPrefsStackLD)
    }

    fun onLeaveNoSaveClick() {
        FeedbackUtils.fire(_closePreferencesLD)
    }

    /**
     * Saves with 24-hour slot time and returns to the view screen with a confirmation toast.
     */
    fun onSaveAndEnableSlotsClick() {
        updateWorkingTimes(true, false)
    }

    /**
     * Saves without 24-hour slot time and then opens the add-availability calendar.
     */
    fun onSaveAndOpenCalendarClick() {
        updateWorkingTimes(false, true)
    }

    fun onSwipeRefreshPulled() {
        updateAvailabilityPreferenceItems()
    }

    /**
     * Toggles only the day's checked flag and leaves its ranges in place, so re-enabling a day
     * keeps the ranges it had.
     */
    fun onWorkingDayEnableClick(workingDayData: WorkingDayData, isEnabled: Boolean) {
        if (workingDaysMap[workingDayData.id] == null) return

        // Get workingDayData from map
        val workingDayDataFromMap = workingDaysMap[workingDayData.id]

        // Check/Uncheck based on toggle button click state
        workingDayDataFromMap?.isChecked = isEnabled

        _notifyItemChangedLD.postValue(workingDayDataFromMap)

        calculateChanges()
    }
}
