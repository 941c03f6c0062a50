/*
 * Holds a patient's id, name, email and optional avatar and gender, mapped from JSON by Gson and
 * sent through a Parcel. writeToParcel and createFromParcel must keep the same field order and the
 * same null flags.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.quavolin.shared.enums.Avatar
import com.quavolin.shared.enums.Gender
import com.google.gson.annotations.SerializedName as JsonKey

data class Patient(
    @JsonKey("id") var id: Int = 0,
    @JsonKey("full_name") var name: String? = null,
    @JsonKey("email") var email: String = "",
    @JsonKey("avatar_id") var avatar: Avatar? = null,
    @JsonKey("gender") var gender: Gender? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Patient> {
        /**
         * Enums are rebuilt with valueOf on the stored constant name, which throws if the name is
         * not a constant of that enum.
         */
        override fun createFromParcel(parcel: Parcel): Patient = Patient(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else Avatar.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<Patient?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(name)
        writeString(email)
        // Each optional enum is preceded by a 0 or 1 flag so the reader knows whether a name
        // string follows; a null avatar writes only 0, and the reader then skips readString and
        // keeps null.
        if (avatar == null) writeInt(0) else {
            writeInt(1)
            writeString(avatar!!.name)
        }
        if (gender == null) writeInt(0) else {
            writeInt(1)
            writeString(gender!!.name)
        }
    }
}
