/*
 * Holds an order's id, status and optional comment, mapped from JSON keys by Gson and passed
 * between Android components as a Parcel.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class Order(
    @JsonKey("id") var id: Int = 0,
    @JsonKey("status") var status: String = "",
    @JsonKey("comment") var comment: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Order> {
        /**
         * Reads fields in the order writeToParcel writes them; a null status string throws here
         * through !!.
         */
        override fun createFromParcel(parcel: Parcel): Order = Order(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(status)
        writeString(comment)
    }
}
