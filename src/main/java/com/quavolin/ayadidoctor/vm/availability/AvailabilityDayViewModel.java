/*
 * Turns the slots of one day into what the availability screen shows. The day and its slot list
 * come from saved state, and the constructor posts a first result right away. The private
 * updateAvailability sends one of two things: a list of headers, select-all buttons and slots to
 * availabilityLD, or a message string id to nonWorkingDayLD. selectAllSlots and the map-based
 * updateAvailability both change the stored slots and then run that same routine again. The slot
 * list and day are shared state that every method reads.
 */
package com.quavolin.ayadidoctor.vm.availability;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.entity.Slot;
import com.quavolin.ayadidoctor.data.entity.User;
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences;
import com.quavolin.ayadidoctor.ui.adapter.availability.AvailabilityDayAdapter;
import com.quavolin.ayadidoctor.ui.common.SingleLiveEvent;
import com.quavolin.shared.enums.SessionType;

import app.viewmodel2.BaseViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AvailabilityDayViewModel extends BaseViewModel {
    private final SingleLiveEvent<List<Object>> _availabilityLD;
    private final SingleLiveEvent<Integer> _nonWorkingDayLD;
    /**
     * Both the key looked up in the map passed to updateAvailability and the date compared with
     * tomorrow.
     */
    private Date day;
    /**
     * Null marks a day off; an empty list marks a working day that has no bookable slots.
     */
    private List<Slot> slots;
    private final SingleLiveEvent<List<Slot>> _slotsStatusChangedLD;
    private final LiveData<List<Object>> availabilityLD;
    private final LiveData<List<Slot>> slotsStatusChangedLD;
    private final LiveData<Integer> nonWorkingDayLD;
    public AvailabilityDayViewModel(SavedStateHandle savedStateHandle) {
        super();
        this._availabilityLD = new SingleLiveEvent<>();
        this.availabilityLD = this._availabilityLD;
        this._slotsStatusChangedLD = new SingleLiveEvent<>();
        this.slotsStatusChangedLD = this._slotsStatusChangedLD;
        this._nonWorkingDayLD = new SingleLiveEvent<>();
        this.nonWorkingDayLD = this._nonWorkingDayLD;
        this.day = (Date) savedStateHandle.get("day");
        this.slots = (List<Slot>) savedStateHandle.get("slots");
        // Runs in the constructor so observers get a value even if no other call ever happens.
        this.updateAvailability(this.slots);
    }

    public final LiveData<List<Object>> getAvailabilityLD() {
        return this.availabilityLD;
    }

    public final LiveData<Integer> getNonWorkingDayLD() {
        return this.nonWorkingDayLD;
    }

    public final LiveData<List<Slot>> getSlotsStatusChangedLD() {
        return this.slotsStatusChangedLD;
    }

    /**
     * Changes the Slot objects in place, so the next availability post shows the new flags. Slots
     * of other session types keep their state.
     */
    public final void selectAllSlots(SessionType type, boolean selected) {
        Iterable slots = this.slots;
        if (slots != null) {
            Iterator<Slot> slotIterator = slots.iterator();
            while (slotIterator.hasNext()) {
                Slot slot = slotIterator.next();
                if (slot.getType() == type) {
                    slot.setSelected(selected);
                }
            }
        }
        this.updateAvailability(this.slots);
        SingleLiveEvent<List<Slot>> liveData = this._slotsStatusChangedLD;
        Iterable currentSlots = this.slots;
        // Stays null when there are no slots, so observers of slotsStatusChangedLD receive null
        // instead of an empty list.
        List<Slot> list = null;
        if (currentSlots != null) {
            Iterable source = currentSlots;
            Collection filtered = new ArrayList();
            for (Object element : source) {
                if (((Slot) element).getType() == type) {
                    filtered.add(element);
                }
            }
            Iterable filteredSlots = filtered;
            list = CollectionsKt.toMutableList(filteredSlots);
        }
        liveData.postValue(list);
    }

    /**
     * If the map has no entry for this day, neither the stored slots nor any LiveData changes. An
     * entry whose value is null sets slots to null, which leads to the weekend message.
     */
    public final void updateAvailability(LinkedHashMap<Date, List<Slot>> map) {
        if (map.containsKey(this.day)) {
            List<Slot> slots = map.get(this.day);
            this.slots = slots;
            this.updateAvailability(slots);
        }
    }

    // True when the day is tomorrow
    private final boolean timeAfterWorkingTime() {
        Date day = this.day;
        if (day == null) {
            return false;
        }
        // Only the calendar day is compared, so the time of day on either side does not matter.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(day);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(System.currentTimeMillis());
        // The same time tomorrow in the local time zone.
        cal2.add(Calendar.DATE, 1);

        // Day of year and year must both match, so the same day number in another year does not
        // count.
        return (cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR));
    }

    /**
     * A null list posts the weekend message. An empty list posts one of three messages. Any other
     * list posts the full item list.
     */
    private final void updateAvailability(List<Slot> slots) {
        MutableLiveData liveData;
        Object value;
        if (slots == null) {
            liveData = _nonWorkingDayLD;
            value = R.string.weekend_msg;
        } else if (slots.isEmpty()) {
            // Despite its name, this is true when the stored working times list is empty.
            boolean isWorkingTime = CorePreferences.INSTANCE.getWorkingTimes().isEmpty();
            // If the day is tomorrow, the ended-day message wins. Otherwise, saved working times
            // give hour_rule_msg, and no working times give no_working_hours_msg.
            int id = timeAfterWorkingTime()
                    ? R.string.hour_rule_ended_day_msg
                    : timeAfterWorkingTime() || !isWorkingTime
                    ? R.string.hour_rule_msg
                    : R.string.no_working_hours_msg;
            _nonWorkingDayLD.postValue(id);
            // Returns early because the message was already posted here, skipping the shared post
            // at the end.
            return;
        } else {
            // Items are ordered as headers, then select-all buttons, then slots. With both types
            // offered and three slots, that is VIDEO header, VIDEO_SMALL header, the video button,
            // the small-video button, then the three slots.
            List<Object> availabilityList = new ArrayList();
            User user = CorePreferences.INSTANCE.getUser();
            if (user.isVideoOffered()) {
                availabilityList.add(new AvailabilityDayAdapter.SlotHeader(SessionType.VIDEO));
            }
            if (user.isVideoSmallOffered()) {
                availabilityList.add(new AvailabilityDayAdapter.SlotHeader(SessionType.VIDEO_SMALL));
            }

            if (user.isVideoOffered()) {
                availabilityList.add(new AvailabilityDayAdapter.SelectAllVideosButton());
            }
            if (user.isVideoSmallOffered()) {
                availabilityList.add(new AvailabilityDayAdapter.SelectAllSmallVideosButton());
            }
            availabilityList.addAll(slots);
            liveData = _availabilityLD;
            value = availabilityList;
        }
        liveData.postValue(value);
    }
}
