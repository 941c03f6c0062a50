/*
 * Maps room JSON with an id, a client patient and a room SID, exposes the id and SID through
 * IdentifiedRoom overrides, and makes the room Parcelable.
 */
package com.quavolin.ayadidoctor.data.entity.response

import android.os.Parcel
import android.os.Parcelable

import com.quavolin.ayadidoctor.data.entity.Patient

import com.google.gson.annotations.SerializedName

import app.model.IdentifiedRoom

data class ConversationRoom(
    @field:SerializedName("id") @get:JvmName("id") val id: Int,
    @field:SerializedName("client") val patient: Patient,
    @field:SerializedName("room_sid") @get:JvmName("roomSId") val roomSId: String,
    ) : IdentifiedRoom(), Parcelable {

    override fun getId() = id

    override fun getRoomSId() = roomSId

    /**
     * Reads fields in the order writeToParcel writes them, so changing either order corrupts
     * restored rooms.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Patient.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The patient's fields are written inline, so the constructor reads them back through
        // Patient.CREATOR.
        patient.writeToParcel(parcel, flags)
        parcel.writeString(roomSId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationRoom> = object : Parcelable.Creator<ConversationRoom> {
            override fun createFromParcel(parcel: Parcel): ConversationRoom {
                return ConversationRoom(parcel)
            }

            override fun newArray(size: Int): Array<ConversationRoom?> {
                return arrayOfNulls(size)
            }
        }
    }
}
