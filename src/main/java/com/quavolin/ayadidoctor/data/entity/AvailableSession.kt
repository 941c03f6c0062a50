/*
 * Maps one session from JSON by Gson field names, parsing the start and end times through
 * DateAdapter, and copies it through an Android Parcel. A Parcel stores values by position only,
 * so writeToParcel and the Parcel constructor must keep the same field order. The nested next and
 * therapist objects write and read their own fields inline at their place in that sequence.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable

import adapters.DateAdapter

import com.quavolin.shared.enums.SessionType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.util.Date

data class AvailableSession(
        @SerializedName("id") val id: Int,
        @SerializedName("session_start") @JsonAdapter(DateAdapter::class) val sessionStart: Date,
        @SerializedName("session_end") @JsonAdapter(DateAdapter::class) val sessionEnd: Date,
        @SerializedName("type") val type: SessionType,
        @SerializedName("status") val status: String,
        @SerializedName("price") val price: Int,
        @SerializedName("next") val next: Day?,
        @SerializedName("therapist") val therapist: Therapist
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date,
            SessionType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readInt(),
            if (parcel.readInt() == 0) {
                null
            } else {
                Day.CREATOR.createFromParcel(parcel)
            },
            Therapist.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeSerializable(sessionStart)
        parcel.writeSerializable(sessionEnd)
        parcel.writeString(type.name)
        parcel.writeString(status)
        parcel.writeInt(price)
        // A 0 or 1 flag comes before next, so the constructor can tell a null from a present value
        // before it reads any of that value's fields.
        if (next == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            next.writeToParcel(parcel, flags)
        }
        therapist.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableSession> {
        override fun createFromParcel(parcel: Parcel): AvailableSession {
            return AvailableSession(parcel)
        }

        override fun newArray(size: Int): Array<AvailableSession?> {
            return arrayOfNulls(size)
        }
    }
}
