/*
 * Bundles a Session, a TwilioRoomConfigs and the video and microphone switches into one
 * Parcelable. writeToParcel writes the session inline, then the configs as a parcelable, then each
 * switch as an int.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable
import app.model.TwilioRoomConfigs

data class RoomSettings(
    val session: Session,
    val roomConfigs: TwilioRoomConfigs,
    var videoEnabled: Boolean,
    var micEnabled: Boolean
): Parcelable {
    companion object CREATOR : Parcelable.Creator<RoomSettings> {
        /**
         * Session comes straight from its CREATOR because it was written inline; readParcelable
         * uses this class's loader to find the configs class.
         */
        override fun createFromParcel(parcel: Parcel): RoomSettings = RoomSettings(
            Session.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(RoomSettings::class.java.classLoader)!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<RoomSettings?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        session.writeToParcel(out, flags)
        writeParcelable(roomConfigs, flags)
        // Booleans travel as 1 or 0; the reader treats any nonzero int as true.
        writeInt(if (videoEnabled) 1 else 0)
        writeInt(if (micEnabled) 1 else 0)
    }
}
