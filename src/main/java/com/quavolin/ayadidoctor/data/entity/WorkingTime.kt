/*
 * Carries one day's working interval between Gson JSON and Android Parcels. The end field is read
 * and written through GsonWorkEndAdapter. The parcel constructor and writeToParcel must keep the
 * same field order, or fields shift on unparceling.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.quavolin.ayadidoctor.networking.adapters.GsonWorkEndAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class WorkingTime(
    @SerializedName(
        "num_of_day"
    ) var numOfDay: Int?,
    @SerializedName("start") var start: String?,
    @SerializedName("end") @JsonAdapter(GsonWorkEndAdapter::class) var end: String?,
    ) :
    Parcelable {
    /**
     * Reads numOfDay with readValue so that a null day number survives the round trip, then reads
     * start and end in the order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(numOfDay)
        out.writeString(start)
        out.writeString(end)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WorkingTime> {
        override fun createFromParcel(parcel: Parcel): WorkingTime = WorkingTime(parcel)

        override fun newArray(size: Int): Array<WorkingTime?> = arrayOfNulls(size)
    }
}
