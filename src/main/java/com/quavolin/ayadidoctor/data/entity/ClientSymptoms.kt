/*
 * Maps a client's symptom selection from JSON by Gson field names, with an optional category,
 * three symptom lists, and optional age and language entries, and copies it through an Android
 * Parcel. Each list goes out as a count followed by each item. Each nullable object goes out as a
 * 0 or 1 flag followed by its fields when present. The Parcel constructor reads all of this back
 * in the sequence writeToParcel uses, so adding or moving a field means changing both.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClientSymptoms(
        @SerializedName("id") val id: Int,
        @SerializedName("category") var category: SymptomCategory?,
        @SerializedName("behaviours") var behaviours: List<Symptom> = mutableListOf(),
        @SerializedName("emotionally") var emotionally: List<Symptom> = mutableListOf(),
        @SerializedName("physically") var physically: List<Symptom> = mutableListOf(),
        @SerializedName("client_age") var clientAge: Symptom?,
        @SerializedName("language") var language: Symptom?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            if (parcel.readInt() == 0) {
                null
            } else {
                SymptomCategory.CREATOR.createFromParcel(parcel)
            },
            arrayListOf<Symptom>().apply {
                // Each list is rebuilt by reading its count and then that many symptoms. For
                // example, with three behaviours and no emotional symptoms, the parcel holds 3 and
                // three symptoms, then 0 and nothing more for that list.
                repeat(parcel.readInt()) {
                    add(Symptom.CREATOR.createFromParcel(parcel))
                }
            },
            arrayListOf<Symptom>().apply {
                repeat(parcel.readInt()) {
                    add(Symptom.CREATOR.createFromParcel(parcel))
                }
            },
            arrayListOf<Symptom>().apply {
                repeat(parcel.readInt()) {
                    add(Symptom.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                Symptom.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                Symptom.CREATOR.createFromParcel(parcel)
            }

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because category is a mutable property, which Kotlin will not
            // smart-cast after the null check.
            category!!.writeToParcel(parcel, flags)
        }


        parcel.writeInt(behaviours.size)
        behaviours.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(emotionally.size)
        emotionally.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(physically.size)
        physically.forEach {
            it.writeToParcel(parcel, flags)
        }

        if (clientAge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clientAge!!.writeToParcel(parcel, flags)
        }

        if (language == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            language!!.writeToParcel(parcel, flags)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientSymptoms> {
        override fun createFromParcel(parcel: Parcel): ClientSymptoms {
            return ClientSymptoms(parcel)
        }

        override fun newArray(size: Int): Array<ClientSymptoms?> {
            return arrayOfNulls(size)
        }
    }
}
