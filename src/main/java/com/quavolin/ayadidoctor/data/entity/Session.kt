/*
 * Models a consultation session that Gson builds from JSON and that Android can pass between
 * components as a Parcelable. Gson maps each JSON key onto a property, and the start and end
 * timestamps go through DateAdapter. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Any change to one side must be
 * mirrored on the other.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.quavolin.ayadidoctor.data.enums.SlotStatus
import com.quavolin.shared.enums.SessionType

import app.model.Feedback

import java.util.Date

import adapters.DateAdapter

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@Keep
data class Session(
    @SerializedName("id") var id: Int = 0,
    @field:JsonAdapter(DateAdapter::class) @SerializedName("session_start") var start: Date = Date(),
    @field:JsonAdapter(DateAdapter::class) @SerializedName("session_end") var end: Date = Date(),
    @SerializedName("type") var type: SessionType = SessionType.CHAT,
    @SerializedName("status") var status: SlotStatus = SlotStatus.EMPTY,
    @SerializedName("price") var price: Int = 0,
    @SerializedName("patient") var patient: Patient?,
    @SerializedName("order") var order: Order?,
    @SerializedName("symptoms") val clientSymptoms: ClientSymptoms?,
    @SerializedName("first_matching_symptoms") val initialClientSymptoms: InitialMatchingSymptoms?,
    @SerializedName("therapist_feedback") val feedbackClient: Feedback?,
) : Parcelable {
    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds it as the static
     * CREATOR field of Session.
     */
    companion object CREATOR : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel): Session {
            // Arguments follow the constructor order, and that is also the order writeToParcel
            // writes in; moving one read shifts every read after it.
            return Session(
                parcel.readInt(),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                SessionType.valueOf(parcel.readString()),
                SlotStatus.valueOf(parcel.readString()),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else Patient.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Order.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ClientSymptoms.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else InitialMatchingSymptoms.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(Session::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // Dates are written through Java serialization, so they come back as whole Date objects
        // that the reader casts.
        out.writeSerializable(start)
        out.writeSerializable(end)
        out.writeString(type.name)
        out.writeString(status.name)
        out.writeInt(price)
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (patient == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            patient?.writeToParcel(out, flags)
        }
        if (order == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            order?.writeToParcel(out, flags)
        }

        if (clientSymptoms == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            clientSymptoms.writeToParcel(out, flags)
        }

        if (initialClientSymptoms == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            initialClientSymptoms.writeToParcel(out, flags)
        }
        // writeParcelable records the object's class (or null) itself, so no separate presence
        // flag is written here.
        out.writeParcelable(feedbackClient, flags)
    }
}
