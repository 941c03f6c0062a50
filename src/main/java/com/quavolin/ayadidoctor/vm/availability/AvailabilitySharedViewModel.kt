/*
 * Drives a weekly availability editor for video sessions. It builds a Sunday-to-Saturday run of
 * days and generates candidate slots for each day from the working times in CorePreferences. It
 * then overlays sessions fetched from SessionsRepository and the user's unsaved edits. Everything
 * reaches the screen through LiveData. Edits collect in slotsToPublish through onSlotStatusChanged
 * until onSaveChangesClick sends them through SlotsRepository and reloads the week. Navigation
 * works from the keys of the map already posted to availabilityWeek, so it does nothing until
 * updateAvailability has produced a week. updateAvailability is asynchronous in viewModelScope and
 * ends by republishing the change count.
 */
package com.quavolin.ayadidoctor.vm.availability

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.BaseViewModel
import com.quavolin.ayadidoctor.data.entity.Session
import com.quavolin.ayadidoctor.data.entity.Slot
import com.quavolin.ayadidoctor.data.entity.toWorkingDaysMap
import com.quavolin.ayadidoctor.data.entity.request.IdRequest
import com.quavolin.ayadidoctor.data.entity.request.SlotRequest
import com.quavolin.ayadidoctor.data.entity.request.SlotsUpdateRequest
import com.quavolin.ayadidoctor.data.enums.SlotStatus
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.networking.repository.SessionsRepository
import com.quavolin.ayadidoctor.networking.repository.SlotsRepository
import com.quavolin.ayadidoctor.ui.common.SingleLiveEvent
import com.quavolin.shared.enums.SessionType
import dateutils.hourOf
import app.util2.DateFormatter.INSTANCE as DateFormatter
import kotlinx.coroutines.launch
import api.client.ApiResult
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

class AvailabilitySharedViewModel : BaseViewModel() {

    /**
     * Unsaved edits, at most one per date-to-the-minute and session type; getSlots reads it to
     * paint pending statuses and drops entries the server now reports as BOOKED.
     */
    private val slotsToPublish: MutableList<Slot> = mutableListOf()
    /**
     * Midnight of the Sunday starting the current week, fixed at construction; the lower bound for
     * backward navigation and the key for hiding the before button.
     */
    private val firstAvailableDay: Calendar
    /**
     * First day of the shown week, reused by refresh and by the reload after saving.
     */
    private var currentFirstDay: Date

    /**
     * Number of pending edits, republished after every edit and after every load.
     */
    private val _onChangesLD = MutableLiveData<Int>()
    val onChangesLD: LiveData<Int> = _onChangesLD

    /**
     * False only when the requested week starts exactly at firstAvailableDay.
     */
    private val _beforeBtnVisibleLD = MutableLiveData<Boolean>()
    val beforeBtnVisibleLD: LiveData<Boolean> = _beforeBtnVisibleLD

    private val _currentWeekTitleLD = MutableLiveData<String>()
    val currentWeekTitleLD: LiveData<String> = _currentWeekTitleLD

    /**
     * Ordered as generateWeek returns days, so the first and last keys bound the shown week; a
     * null value marks a day that is missing or unchecked in the working times.
     */
    private val _availabilityWeek = MutableLiveData<LinkedHashMap<Date, List<Slot>?>>()
    val availabilityWeek: LiveData<LinkedHashMap<Date, List<Slot>?>> = _availabilityWeek

    /**
     * Index into the availabilityWeek order; can be -1 when no day has slots.
     */
    private val _dayToScroll = MutableLiveData<Int>()
    val dayToScroll: LiveData<Int> = _dayToScroll

    /**
     * One-shot event: true asks the screen to confirm leaving with unsaved edits, false is sent
     * after a save made on leaving.
     */
    private val _showDialogOnExit = SingleLiveEvent<Boolean>()
    val showDialogOnExit: LiveData<Boolean> = _showDialogOnExit

    init {
        firstAvailableDay = Calendar.getInstance()
        firstAvailableDay.firstDayOfWeek = Calendar.SUNDAY
        firstAvailableDay.timeInMillis = System.currentTimeMillis()
        // With Sunday as the first day of the week, this moves back within the current week; for
        // example, Wednesday 14:30 becomes the preceding Sunday, then 00:00 after the fields
        // below.
        firstAvailableDay.set(Calendar.DAY_OF_WEEK, firstAvailableDay.firstDayOfWeek)
        firstAvailableDay.set(Calendar.HOUR_OF_DAY, 0)
        firstAvailableDay.set(Calendar.MINUTE, 0)
        firstAvailableDay.set(Calendar.SECOND, 0)
        firstAvailableDay.set(Calendar.MILLISECOND, 0)

        currentFirstDay = firstAvailableDay.time
        // Default arguments allow the empty first week to be skipped.
        updateAvailability()
    }

    fun onNextClick() {
        _availabilityWeek.value?.let {
            it.entries.last().let { lastDayEntry ->
                val lastDay = lastDayEntry.key

                val calendar = Calendar.getInstance()
                calendar.firstDayOfWeek = Calendar.SUNDAY
                calendar.timeInMillis = lastDay.time
                // For example, last shown day Saturday gives the following Sunday.
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                currentFirstDay = calendar.time

                // This week no longer starts at firstAvailableDay, so updateAvailability will not
                // skip it again; at most one automatic skip happens per load.
                updateAvailability(calendar.time)
            }
        }
    }

    fun onBeforeClick() {
        _availabilityWeek.value?.let {
            it.entries.firstOrNull()?.let { firstDayEntry ->
                val firstDay = firstDayEntry.key

                val firstAvailableCalendar = firstAvailableDay
                val calendar = Calendar.getInstance()
                calendar.firstDayOfWeek = Calendar.SUNDAY
                calendar.timeInMillis = firstDay.time
                calendar.add(Calendar.DAY_OF_MONTH, -7)
                // Stepping back past the current week reloads the default first week, with
                // auto-scroll and the empty-week skip enabled again.
                if (calendar.before(firstAvailableCalendar)) {
                    updateAvailability()
                } else {
                    currentFirstDay = calendar.time
                    // An earlier week is shown from its first day rather than from the first day
                    // with slots.
                    updateAvailability(calendar.time, shouldScroll = false, shouldScrollToFirstDay = true)
                }
            }
        }
    }

    fun onBackEvent() {
        // Posted, not set, so the answer reaches observers asynchronously.
        _showDialogOnExit.postValue(slotsToPublish.isNotEmpty())
    }

    /**
     * Only TO_CREATE and TO_DELETE entries are sent; other statuses in the list are ignored. The
     * sent entries are removed only after a successful update, so on failure the edits stay pending.
     */
    fun onSaveChangesClick(withLeave: Boolean = false) {
        // Snapshot of each pending object with the status it had when sent. The success callback
        // removes only entries that are the same instance with the same status, so a slot
        // re-edited while the request runs stays pending. For example, a slot sent as TO_CREATE
        // and switched to TO_DELETE before the response is kept.
        val sentSlots = slotsToPublish.map { it to it.status }
        val slotsToCreate = mutableListOf<SlotRequest>()
        val slotsToDelete = mutableListOf<IdRequest>()
        slotsToPublish.forEach {
            if (it.status == SlotStatus.TO_CREATE) {
                // Creation is sent as the lowercased type name plus the slot time in the server
                // date-time format.
                slotsToCreate.add(SlotRequest(it.type.name.lowercase(), DateFormatter.formatServerDateTime(it.date)))
            } else if (it.status == SlotStatus.TO_DELETE) {
                // The id comes from the matching server session, copied onto the slot in getSlots.
                slotsToDelete.add(IdRequest(it.id))
            }
        }

        launchWithErrorHandle(
                {
                    SlotsRepository.updateSlots(SlotsUpdateRequest(slotsToCreate, slotsToDelete))
                },
                {
                    slotsToPublish.removeAll { slot -> sentSlots.any { it.first === slot && it.second == slot.status } }
                    // Reloads the same week without jumping to the first day with slots.
                    updateAvailability(currentFirstDay, shouldScroll = false)
                    if (withLeave) {
                        _showDialogOnExit.postValue(false)
                    }
                }
        )
    }

    fun onSwipeRefresh() {
        updateAvailability(currentFirstDay, shouldScroll = false)
    }

    /**
     * Keeps one pending entry per slot key. An existing entry takes the new status when
     * isSlotToPush is true and is removed otherwise. So toggling a slot on and then back off
     * leaves no entry and restores the previous count.
     */
    fun onSlotStatusChanged(slot: Slot) {
        val iterator = slotsToPublish.iterator()
        while (iterator.hasNext()) {
            val alreadySetSlot = iterator.next()

            if (alreadySetSlot.date.isSameDateTimeTo(slot.date) && alreadySetSlot.type == slot.type) {
                if (slot.isSlotToPush) {
                    alreadySetSlot.status = slot.status
                } else {
                    iterator.remove()
                }
                updateChangesCount()
                // Stops at the first match; adds happen only when nothing matches, so a second
                // match cannot exist.
                return
            }
        }

        // An unmatched slot that does not need pushing is ignored, and the count is not reposted.
        if (slot.isSlotToPush) {
            slotsToPublish.add(slot)
            updateChangesCount()
        }
    }

    fun onSlotsStatusChanged(slots: List<Slot>) {
        slots.forEach(::onSlotStatusChanged)
    }

    // region PRIVATE METHODS

    private fun updateAvailability(weekFirstDay: Date = firstAvailableDay.time, shouldScroll: Boolean = true, shouldScrollToFirstDay: Boolean = false) {
        // Loading is hidden only in the branch that shows a week; when the empty first week is
        // skipped, the nested load started by onNextClick hides it.
        showLoading()
        _beforeBtnVisibleLD.postValue(weekFirstDay != firstAvailableDay.time)

        viewModelScope.launch {
            val week = generateWeek(weekFirstDay)
            val sessions = mutableListOf<Session>()

            // Sessions are requested from the first generated day for week.size days in the device
            // time zone. On failure the error is handled and the week is still built with no
            // sessions, so every slot keeps its generated status.
            when (val res = SessionsRepository.getSessions(week.firstOrNull(), Calendar.getInstance().timeZone, week.size)) {
                is ApiResult.Success -> {
                    res.data.forEach { sessions.addAll(it.sessions) }
                }
                is ApiResult.Failure -> handleNetworkError(res.apiError)
            }

            val availabilityMap = LinkedHashMap<Date, List<Slot>?>()
            // getSlots may remove pending edits whose slots are now booked, which is why the count
            // is posted at the end.
            week.forEach { availabilityMap[it] = getSlots(it, sessions) }

            val user = CorePreferences.user
            val scrollToDay = getDayNumberToScroll(availabilityMap)
            // This and shouldScrollToSlot test the same condition: working times are not empty.
            val workingDays = CorePreferences.workingTimes.isNotEmpty()
            val shouldScrollToSlot = !CorePreferences.workingTimes.isEmpty()
            val hasOfferedSessions = user.isVideoSmallOffered || user.isVideoOffered

            // When no day of the first available week has slots and scrolling is allowed, the week
            // is skipped. The map is set synchronously with setValue so that onNextClick reads it at
            // once and loads the following week. Hiding the loader and setting the title are left
            // to the call that finally shows a week.
            if (scrollToDay < 0 && shouldScroll && workingDays && hasOfferedSessions && shouldScrollToSlot && weekFirstDay == firstAvailableDay.time) {
                // The skip needs all of these: no day with slots, scrolling allowed, working times
                // present, at least one session type offered, and the week starting at
                // firstAvailableDay.
                _availabilityWeek.value = availabilityMap
                onNextClick()
            } else {
                _availabilityWeek.postValue(availabilityMap)
                if (shouldScroll && shouldScrollToSlot) {
                    // Scrolls to the first day that has slots, or posts -1 when none does.
                    _dayToScroll.postValue(scrollToDay)
                } else if (shouldScrollToFirstDay) {
                    _dayToScroll.postValue(0)
                }

                updateWeekTitle(week)
                hideLoading()
            }

            updateChangesCount()
        }
    }

    /**
     * Returns consecutive midnights from firstDate through the Saturday of its week. Because
     * firstDayOfWeek is set to Sunday just before the when, the SATURDAY branch is always taken.
     * For example, a Wednesday gives Wednesday to Saturday (four days), and a Sunday gives seven.
     */
    private fun generateWeek(firstDate: Date): List<Date> {
        val dates = mutableListOf<Date>()

        val dayIterator = Calendar.getInstance()
        dayIterator.firstDayOfWeek = Calendar.SUNDAY

        dayIterator.timeInMillis = firstDate.time
        dayIterator.set(Calendar.HOUR_OF_DAY, 0)
        dayIterator.set(Calendar.MINUTE, 0)
        dayIterator.set(Calendar.SECOND, 0)
        dayIterator.set(Calendar.MILLISECOND, 0)

        val lastDayOfWeek = Calendar.getInstance()
        lastDayOfWeek.firstDayOfWeek = Calendar.SUNDAY
        val dayOfWeek = when (lastDayOfWeek.firstDayOfWeek) {
            Calendar.SUNDAY -> Calendar.SATURDAY
            Calendar.MONDAY -> Calendar.SUNDAY
            Calendar.SATURDAY -> Calendar.FRIDAY
            else -> Calendar.SUNDAY
        }
        lastDayOfWeek.timeInMillis = firstDate.time
        lastDayOfWeek.set(Calendar.DAY_OF_WEEK, dayOfWeek)
        // Saturday plus one day is the following Sunday at firstDate's time of day; the loop keeps
        // days strictly before it.
        lastDayOfWeek.add(Calendar.DAY_OF_MONTH, 1)

        val lastDate = lastDayOfWeek.time
        while (dayIterator.time.before(lastDate)) {
            dates.add(dayIterator.time)
            dayIterator.add(Calendar.DAY_OF_MONTH, 1)
        }

        return dates
    }

    /**
     * Returns null for a day missing or unchecked in the working times. Otherwise it returns the
     * generated slots, with statuses and ids taken from server sessions and then overridden by
     * pending edits.
     */
    private fun getSlots(day: Date, sessions: List<Session>): List<Slot>? {
        val user = CorePreferences.user

        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.SUNDAY
        calendar.time = day

        // Maps to Monday = 1 through Sunday = 7, the numbering this code uses as keys into
        // toWorkingDaysMap.
        val dayNumber = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> 7
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            Calendar.SATURDAY -> 6
            else -> -1
        }

        val schedulerSettings = CorePreferences.workingTimes.toWorkingDaysMap()[dayNumber]

        if (schedulerSettings == null || !schedulerSettings.isChecked) {
            return null
        }

        val resultSlots = mutableListOf<Slot>()
        val noBreakSlots = generateEmptySlots(day, SessionType.VIDEO)
        val evenBreakSlots = generateEmptySlots(day, SessionType.VIDEO_SMALL)

        // Pairs by position, not by time: each VIDEO slot is followed by up to two VIDEO_SMALL
        // slots. For example, 9:00 and 10:00 VIDEO with small 9:00, 9:30, 10:00 and 10:30 gives
        // 9:00V, 9:00S, 9:30S, 10:00V, 10:00S, 10:30S. Small slots beyond twice the VIDEO count
        // are left out.
        if (user.isVideoSmallOffered && user.isVideoOffered) {
            var counter = 0
            val evenSlotsSize = evenBreakSlots.size
            noBreakSlots.forEach { noBreakSlot ->
                resultSlots.add(noBreakSlot)
                if (counter < evenSlotsSize) {
                    resultSlots.add(evenBreakSlots[counter])
                    ++counter
                }
                if (counter < evenSlotsSize) {
                    resultSlots.add(evenBreakSlots[counter])
                    ++counter
                }
            }
        } else if (user.isVideoOffered) {
            resultSlots.addAll(noBreakSlots)
        } else if (user.isVideoSmallOffered) {
            resultSlots.addAll(evenBreakSlots)
        }

        //region Update slots status and id if session added
        resultSlots.forEach { slot ->
            sessions.forEach { session ->
                if (slot.date.isSameDateTimeTo(session.start) && slot.type == session.type) {
                    // Matching is to the minute and by type; if several sessions match, the last
                    // one wins.
                    slot.status = session.status
                    slot.id = session.id
                }
            }
        }
        //endregion

        //region Update slots status if published slot is not save to server
        resultSlots.forEach { slotToBind ->
            val iterator = slotsToPublish.iterator()
            while (iterator.hasNext()) {
                val slot = iterator.next()

                if (slotToBind.date.isSameDateTimeTo(slot.date) && slotToBind.type == slot.type) {
                    // A pending edit on a slot the server reports as booked is discarded;
                    // otherwise the pending status replaces the server one.
                    if (slotToBind.status == SlotStatus.BOOKED) {
                        iterator.remove()
                    } else {
                        slotToBind.status = slot.status
                    }
                }
            }
        }
        //endregion

        return resultSlots
    }

    // True if both dates have the same minute, hour, day of year and year
    private fun Date.isSameDateTimeTo(other: Date): Boolean {
        // Uses the default time zone; seconds and milliseconds are ignored.
        val firstCalendar = Calendar.getInstance()
        firstCalendar.time = this
        val secondCalendar = Calendar.getInstance()
        secondCalendar.time = other
        return firstCalendar.get(Calendar.MINUTE) == secondCalendar.get(Calendar.MINUTE) &&
                firstCalendar.get(Calendar.HOUR_OF_DAY) == secondCalendar.get(Calendar.HOUR_OF_DAY) &&
                firstCalendar.get(Calendar.DAY_OF_YEAR) == secondCalendar.get(Calendar.DAY_OF_YEAR) &&
                firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)
    }

    /**
     * Pipeline: every slot of the day, then those inside working hours, then those starting from
     * the next full hour.
     */
    private fun generateEmptySlots(date: Date, type: SessionType): List<Slot> = removeSlotsInBreakTime(date, generateFullDaySlots(date, type)).filter { inNextHourTime(it.date) }

    // Generate all slots of the given day
    private fun generateFullDaySlots(date: Date, type: SessionType): List<Slot> {
        val slots = mutableListOf<Slot>()
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.SUNDAY
        calendar.time = date

        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val calendarEnd = Calendar.getInstance()
        calendarEnd.firstDayOfWeek = Calendar.SUNDAY
        calendarEnd.time = date
        calendarEnd.set(Calendar.HOUR_OF_DAY, 23)
        calendarEnd.set(Calendar.MINUTE, 59)
        calendarEnd.set(Calendar.SECOND, 59)
        calendarEnd.set(Calendar.MILLISECOND, 999)

        // The end is 23:59:59.999, so VIDEO gives 24 hourly slots from 0:00 and VIDEO_SMALL gives
        // 48 half-hour slots.
        while (calendar.before(calendarEnd)) {
            slots.add(Slot(calendar.time, type = type))
            if (type == SessionType.VIDEO_SMALL) {
                calendar.add(Calendar.MINUTE, VIDEO_SMALL_STEP)
            } else {
                calendar.add(Calendar.HOUR_OF_DAY, VIDEO_STEP)
            }

        }

        return slots
    }

    // Return true if slot in next hour time
    private fun inNextHourTime(time: Date): Boolean {
        // The threshold is the top of the hour VIDEO_STEP hours ahead, and slot times are
        // truncated to their hour. For example, at 14:20 the threshold is 15:00: slots at 15:00
        // and 15:30 pass, 14:30 does not.
        val currentTimeCalendar = Calendar.getInstance()
        currentTimeCalendar.timeInMillis = System.currentTimeMillis()
        currentTimeCalendar.add(Calendar.HOUR_OF_DAY, VIDEO_STEP)
        currentTimeCalendar.set(Calendar.MINUTE, 0)
        currentTimeCalendar.set(Calendar.SECOND, 0)
        currentTimeCalendar.set(Calendar.MILLISECOND, 0)
        val slotTimeCalendarToCompare = Calendar.getInstance()
        slotTimeCalendarToCompare.time = time
        slotTimeCalendarToCompare.set(Calendar.MINUTE, 0)
        slotTimeCalendarToCompare.set(Calendar.SECOND, 0)
        slotTimeCalendarToCompare.set(Calendar.MILLISECOND, 0)
        return slotTimeCalendarToCompare.timeInMillis >= currentTimeCalendar.timeInMillis
    }

    /** Remove slots which in "Break time" */
    private fun removeSlotsInBreakTime(slotDay: Date, slots: List<Slot>): List<Slot> {
        val slotDayCalendar = Calendar.getInstance()
        slotDayCalendar.firstDayOfWeek = Calendar.SUNDAY
        slotDayCalendar.time = slotDay

        val dayNumber = when (slotDayCalendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> 7
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            Calendar.SATURDAY -> 6
            else -> -1
        }

        // With no working times at all, no slot is offered.
        if (CorePreferences.workingTimes.isEmpty()) {
            return mutableListOf()
        }

        val schedulerSettings = CorePreferences.workingTimes.toWorkingDaysMap()[dayNumber]

        val resultSlots = mutableListOf<Slot>()
        // Each working-hours pair adds the slots matching it; the results of all pairs are
        // concatenated.
        schedulerSettings?.workingHours?.forEach { (first, second) ->
            val startTime = DateFormatter.parseTime(first)
            val endTime = DateFormatter.parseTime(second)

            val start = startTime.hourOf()
            val end = endTime.hourOf()

            when {
                // Start and end both at hour 0 return every generated slot at once, ignoring the
                // other pairs.
                start == end && start == 0 -> return slots
                end == 0 -> {
                    // An end at hour 0 means the range runs to midnight, so slots from the start
                    // hour to 23 are kept.
                    resultSlots.addAll(slots.filter { it.date.hourOf() in start until 24 })
                }
                else -> {
                    // A slot is kept if it is exactly at the start, or after the start and before
                    // the end, comparing the hour and then the minute. For 09:30–17:00: 09:30 and
                    // 16:30 are kept; 09:00 and 17:00 are not.
                    resultSlots.addAll(slots.filter {
                        var isInRange = false
                        if (startTime != null) {
                            val slotTimeCalendar = Calendar.getInstance()
                            slotTimeCalendar.time = it.date
                            val startCalendar = Calendar.getInstance()
                            startCalendar.time = startTime
                            // In the else branch the hours differ, so this first check is true
                            // only for an exact hour-and-minute match.
                            isInRange = if (slotTimeCalendar.get(Calendar.HOUR_OF_DAY) == startCalendar.get(Calendar.HOUR_OF_DAY)) {
                                slotTimeCalendar.get(Calendar.MINUTE) == startCalendar.get(Calendar.MINUTE)
                            } else {
                                slotTimeCalendar.get(Calendar.HOUR_OF_DAY) == startCalendar.get(Calendar.HOUR_OF_DAY)
                            }
                        }
                        if (!isInRange) {
                            isInRange = if (startTime != null) {
                                val slotTimeCalendar = Calendar.getInstance()
                                slotTimeCalendar.time = it.date
                                val startCalendar = Calendar.getInstance()
                                startCalendar.time = startTime
                                if (slotTimeCalendar.get(Calendar.HOUR_OF_DAY) == startCalendar.get(Calendar.HOUR_OF_DAY)) {
                                    slotTimeCalendar.get(Calendar.MINUTE) > startCalendar.get(Calendar.MINUTE)
                                } else {
                                    slotTimeCalendar.get(Calendar.HOUR_OF_DAY) > startCalendar.get(Calendar.HOUR_OF_DAY)
                                }
                            } else {
                                // A null start or end leaves that side of the range open.
                                true
                            }

                            val shouldCheckForEndTime = if (endTime != null) {
                                val slotTimeCalendar = Calendar.getInstance()
                                slotTimeCalendar.time = it.date
                                val endCalendar = Calendar.getInstance()
                                endCalendar.time = endTime
                                if (slotTimeCalendar.get(Calendar.HOUR_OF_DAY) == endCalendar.get(Calendar.HOUR_OF_DAY)) {
                                    slotTimeCalendar.get(Calendar.MINUTE) < endCalendar.get(Calendar.MINUTE)
                                } else {
                                    slotTimeCalendar.get(Calendar.HOUR_OF_DAY) < endCalendar.get(Calendar.HOUR_OF_DAY)
                                }
                            } else {
                                true
                            }
                            isInRange = isInRange && shouldCheckForEndTime
                        }
                        isInRange
                    })
                }
            }
        }

        return resultSlots
    }

    private fun updateChangesCount() {
        _onChangesLD.postValue(slotsToPublish.size)
    }

    /**
     * Day index in map order, or -1 when every day is null or empty. indexOf returns the right
     * position because all earlier values are null or empty and so cannot equal this non-empty
     * list.
     */
    private fun getDayNumberToScroll(availabilityMap: LinkedHashMap<Date, List<Slot>?>): Int {
        val firstDaySlots = availabilityMap.values.firstOrNull { !it.isNullOrEmpty() } ?: return -1
        return availabilityMap.values.indexOf(firstDaySlots)
    }

    /**
     * Uses a first–last range for several days, a single date for one day, and an empty title for
     * none.
     */
    private fun updateWeekTitle(days: List<Date>) {
        _currentWeekTitleLD.postValue(when {
            days.isEmpty() -> ""
            days.size > 1 -> DateFormatter.formatDateRange(days.first(), days.last())
            else -> days.firstOrNull()?.let { DateFormatter.formatDateRange(it, null) }
        } ?: "")
    }
    // endregion

    // region Static
    private companion object {
        /**
         * VIDEO_STEP is the hours between VIDEO slots and also the lead time in inNextHourTime;
         * VIDEO_SMALL_STEP is the minutes between VIDEO_SMALL slots.
         */
        @Deprecated("This is for getting slots -we shouldn't consider this - just set step of 30 mins in future")
        private const val VIDEO_STEP = 1

        @Deprecated("This is for getting slots -we shouldn't consider this - just set step of 30 mins in future")
        private const val VIDEO_SMALL_STEP = 30
    }
    // endregion

}
