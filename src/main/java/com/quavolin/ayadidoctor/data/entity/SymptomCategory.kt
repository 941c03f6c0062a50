/*
 * Holds one symptom category that Gson fills from JSON keys, and lets it be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must use the same field
 * order: the flagged id, then title, description and icon.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SymptomCategory(
    @field:SerializedName("id") var id: Int?,
    @field:SerializedName("title") var title: String?,
    @field:SerializedName("description") var description: String?,
    @field:SerializedName("icon") var icon: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as a single 0; otherwise a 1 flag precedes the value.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // The strings need no presence flag, because Parcel.writeString records null by itself.
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SymptomCategory> {
            override fun createFromParcel(parcel: Parcel): SymptomCategory {
                // Fields are read back in write order. A leading 0 gives a null id without reading
                // a second int, so any change to writeToParcel's order must be made here too.
                return SymptomCategory(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<SymptomCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
