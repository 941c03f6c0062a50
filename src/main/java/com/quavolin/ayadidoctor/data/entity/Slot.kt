/*
 * Represents one bookable time slot with a date, session type, status and id, and can be
 * parcelled. The derived properties turn the status into a display colour, an icon, a checked
 * state, and whether the slot has a pending change to push. setSelected moves the status between
 * stored and pending states as the user toggles the slot.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.enums.SlotStatus
import com.quavolin.shared.enums.SessionType

import java.util.Date

data class Slot(
    val date: Date,
    val type: SessionType,
    var status: SlotStatus = SlotStatus.EMPTY,
    var id: Int = 0
) : Parcelable {
    /**
     * Unset or pending-delete slots are grey, free or pending-create slots use primary, and booked
     * or blocked slots use primary_active.
     */
    val colorRes: Int
        get() = when (status) {
            SlotStatus.EMPTY -> R.color.greyscale_40
            SlotStatus.TO_CREATE -> R.color.primary
            SlotStatus.FREE -> R.color.primary
            SlotStatus.BOOKED -> R.color.primary_active
            SlotStatus.BLOCKED -> R.color.primary_active
            SlotStatus.TO_DELETE -> R.color.greyscale_40
        }

    /**
     * Only a BOOKED slot switches to the type's booked icon; every other status keeps the default
     * icon.
     */
    val iconRes: Int
        get() = when (status) {
            SlotStatus.EMPTY -> type.defaultIcon
            SlotStatus.TO_CREATE -> type.defaultIcon
            SlotStatus.FREE -> type.defaultIcon
            SlotStatus.BOOKED -> type.bookedIcon
            SlotStatus.BLOCKED -> type.defaultIcon
            SlotStatus.TO_DELETE -> type.defaultIcon
        }

    val isChecked: Boolean
        get() = when (status) {
            SlotStatus.EMPTY -> false
            SlotStatus.TO_CREATE -> true
            SlotStatus.FREE -> true
            SlotStatus.BOOKED -> true
            SlotStatus.BLOCKED -> true
            SlotStatus.TO_DELETE -> false
        }

    /**
     * True only for the two pending states, so only slots the user has toggled away from their
     * stored state are sent.
     */
    val isSlotToPush: Boolean
        get() = when (status) {
            SlotStatus.EMPTY -> false
            SlotStatus.TO_CREATE -> true
            SlotStatus.FREE -> false
            SlotStatus.BOOKED -> false
            SlotStatus.BLOCKED -> false
            SlotStatus.TO_DELETE -> true
        }

    // Moves the slot into or out of a pending create/delete state; booked slots never change
    fun setSelected(it: Boolean) {
        // The first matching branch wins, and any other combination leaves the status unchanged,
        // for example selecting a slot that is already FREE.
        when {
            status == SlotStatus.EMPTY && it -> status = SlotStatus.TO_CREATE
            status == SlotStatus.FREE && !it -> status = SlotStatus.TO_DELETE
            status == SlotStatus.TO_DELETE && it -> status = SlotStatus.FREE
            status == SlotStatus.TO_CREATE && !it -> status = SlotStatus.EMPTY

            // Deselecting a BLOCKED slot gives TO_DELETE; selecting it again then gives FREE by
            // the rule above, not BLOCKED again.
            status == SlotStatus.BLOCKED && !it -> status = SlotStatus.TO_DELETE
        }
    }

    companion object CREATOR : Parcelable.Creator<Slot> {
        override fun createFromParcel(parcel: Parcel): Slot {
            // Reads date, type, status and id in the order writeToParcel writes them.
            return Slot(
                parcel.readSerializable() as Date,
                SessionType.valueOf(parcel.readString()!!),
                SlotStatus.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Slot?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(date)
        out.writeString(type.name)
        out.writeString(status.name)
        out.writeInt(id)
    }
}
