/*
 * Holds one day value as a string under the Gson key "day" and carries it through a Parcel by
 * writing that single string and reading it back, asserting on read that it is not null.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Day(@SerializedName("day") val day: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(day)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Day> = object : Parcelable.Creator<Day> {

            override fun createFromParcel(parcel: Parcel): Day = with(parcel) {
                Day(readString()!!)
            }

            override fun newArray(size: Int): Array<Day?> {
                return arrayOfNulls(size)
            }
        }
    }
}
