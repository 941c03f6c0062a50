/*
 * Wraps a batch of working times and a create_slots flag for a JSON request, and parcels both so
 * they can pass between Android components.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WorkingTimeRequest(
    @SerializedName("times") var times: List<WorkingTime>,
    @SerializedName("create_slots") var create_slots: Boolean
) : Parcelable {
    /**
     * A null typed list falls back to an empty list, and the flag is stored as an int, so any
     * nonzero value reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(WorkingTime.CREATOR) ?: arrayListOf(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeTypedList(times)
        out.writeInt(if (create_slots) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WorkingTimeRequest> {
        override fun createFromParcel(parcel: Parcel): WorkingTimeRequest = WorkingTimeRequest(parcel)

        override fun newArray(size: Int): Array<WorkingTimeRequest?> = arrayOfNulls(size)
    }
}
