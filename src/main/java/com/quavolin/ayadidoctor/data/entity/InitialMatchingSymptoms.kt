/*
 * Carries experience, additional symptoms, price range, time window, gender, language, age and a
 * symptom list under snake_case Gson keys, and copies them through a Parcel. writeToParcel and the
 * CREATOR's createFromParcel must handle the fields in exactly the same order, because a Parcel is
 * read back in sequence with no field names. Nullable enums, integers and the list each get an Int
 * flag first, 0 for null and 1 for present. Nullable strings are written directly.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.quavolin.ayadidoctor.data.enums.TherapyExperience
import com.quavolin.shared.enums.Gender
import com.google.gson.annotations.SerializedName
import app.model.InitialMatchingSymptom

data class InitialMatchingSymptoms(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("experience") val experience: TherapyExperience?,
    @SerializedName("additional_symptoms") val additionalSymptoms: String?,
    @SerializedName("price_min") val priceMin: Int?,
    @SerializedName("price_max") val priceMax: Int?,
    @SerializedName("time_start") val timeStart: String?,
    @SerializedName("time_end") val timeEnd: String?,
    @SerializedName("gender") val gender: Gender?,
    @SerializedName("language") val language: String?,
    @SerializedName("age") val age: String?,
    @SerializedName("symptoms") val symptoms: List<InitialMatchingSymptom>?
) : Parcelable {

    /**
     * createFromParcel treats a flag of 0 as null and any other value as "payload follows", so a
     * new field must be added at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        if (experience == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Enums cross the Parcel by constant name, and reading uses valueOf, which throws if
            // the name matches no constant.
            writeString(experience.name)
        }
        writeString(additionalSymptoms)
        if (priceMin == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(priceMin)
        }
        if (priceMax == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(priceMax)
        }
        writeString(timeStart)
        writeString(timeEnd)
        if (gender == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(gender.name)
        }
        writeString(language)
        writeString(age)
        // The list goes out as flag, size, then each element; three symptoms give 1, 3, then three
        // parcelables.
        if (symptoms == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(symptoms.size)
            symptoms.forEach {
                writeParcelable(it, flags)
            }
        }
        Unit
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InitialMatchingSymptoms> = object : Parcelable.Creator<InitialMatchingSymptoms> {

            override fun createFromParcel(parcel: Parcel): InitialMatchingSymptoms = with(parcel) {
                InitialMatchingSymptoms(
                    id = readInt(),
                    experience = when (readInt()) {
                        0 -> null
                        else -> TherapyExperience.valueOf(readString()!!)
                    },
                    additionalSymptoms = readString(),
                    priceMin = when (readInt()) {
                        0 -> null
                        else -> readInt()
                    },
                    priceMax = when (readInt()) {
                        0 -> null
                        else -> readInt()
                    },
                    timeStart = readString(),
                    timeEnd = readString(),
                    gender = when (readInt()) {
                        0 -> null
                        else -> Gender.valueOf(readString()!!)
                    },
                    language = readString(),
                    age = readString(),
                    symptoms = when (readInt()) {
                        0 -> null
                        else -> {
                            // The size written before the elements presizes the ArrayList and
                            // bounds the loop, so exactly that many parcelables are consumed.
                            val count = readInt()
                            ArrayList<InitialMatchingSymptom>(count).apply {
                                for (i in 0 until count) {
                                    // Elements load through this class's class loader, and a null
                                    // element fails the non-null assertion.
                                    add(readParcelable<InitialMatchingSymptom>(InitialMatchingSymptoms::class.java.classLoader)!!)
                                }
                            }
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<InitialMatchingSymptoms?> {
                return arrayOfNulls(size)
            }
        }
    }
}
