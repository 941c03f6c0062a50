/*
 * Carries a room id and an access token from JSON into a Parcelable value, with both strings
 * written and read back in the same order.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class RoomConfigs(
    @JsonKey("room_id") val roomID: String,
    @JsonKey("access_token") val accessToken: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RoomConfigs> {
        /**
         * Both fields are non-null, so a null string read here throws through !!.
         */
        override fun createFromParcel(parcel: Parcel): RoomConfigs = RoomConfigs(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<RoomConfigs?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(roomID)
        writeString(accessToken)
    }
}
