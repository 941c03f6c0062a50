/*
 * Models a symptom with an optional id, name and icon name. Gson maps it from JSON keys, and it
 * can be parcelled. The id carries a presence flag, so null and real ids survive the round trip.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Symptom(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("icon") val icon: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Symptom> {
        override fun createFromParcel(parcel: Parcel) = Symptom(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Symptom?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the id; a null id writes only the flag
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        // writeString accepts null and readString returns it, so name and icon need no flag of
        // their own.
        out.writeString(name)
        out.writeString(icon)
    }

}
