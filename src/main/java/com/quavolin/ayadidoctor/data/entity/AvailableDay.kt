/*
 * Maps one day from JSON by Gson field names, holding a date, an optional next value and its
 * sessions, and copies it through an Android Parcel. The Parcel constructor reads the fields back
 * in exactly the order writeToParcel writes them.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AvailableDay(
        @SerializedName("date") val date: String,
        @SerializedName("next") val next: String?,
        @SerializedName("sessions") val sessions: List<Session>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            arrayListOf<Session>().apply {
                repeat(parcel.readInt()) {
                    add(Session.CREATOR.createFromParcel(parcel))
                }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(next)
        // The size goes first so the constructor knows how many sessions to rebuild. An empty list
        // writes only 0.
        parcel.writeInt(sessions.size)
        sessions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableDay> {
        override fun createFromParcel(parcel: Parcel): AvailableDay {
            return AvailableDay(parcel)
        }

        override fun newArray(size: Int): Array<AvailableDay?> {
            return arrayOfNulls(size)
        }
    }
}
