/*
 * Holds a therapist profile read from JSON, with each property bound to a snake_case key through
 * Gson's SerializedName, and makes it Parcelable so it can travel in a Bundle or Intent.
 * writeToParcel writes the properties in a fixed order, and CREATOR.createFromParcel rebuilds the
 * object by reading the same values back in that same order. The two methods therefore form one
 * format and must change together. Nullable ints and booleans are encoded as plain ints, and the
 * gender enum travels by its name.
 */
package com.quavolin.ayadidoctor.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.quavolin.shared.enums.Gender
import com.google.gson.annotations.SerializedName

/**
 * Only id and email are val; every other property can be reassigned after construction, and a
 * parcel round trip carries all of them.
 */
data class Therapist(
    @SerializedName("id")
    val id: Int,
    @SerializedName("email")
    val email: String?,
    @SerializedName("full_name")
    var fullName: String?,
    @SerializedName("gender")
    var gender: Gender = Gender.UNSPECIFIED,
    @SerializedName("assistant_email")
    var assistantEmail: String?,
    @SerializedName("date_of_birth")
    var dateOfBirth: String?,
    @SerializedName("qualification")
    var qualification: String?,
    @SerializedName("languages")
    var languages: List<String>?,
    @SerializedName("experience")
    var experience: Int?,
    @SerializedName("avatar")
    var avatar: String?,
    @SerializedName("bio")
    var bio: String?,
    @SerializedName("video_price")
    var videoPrice: Int?,
    @SerializedName("chat_price")
    var chatPrice: Int?,
    @SerializedName("skill")
    var skill: String?,
    @SerializedName("is_chat_session_offered")
    var isChatSessionOffered: Boolean,
    @SerializedName("is_video_session_offered")
    var isVideoSessionOffered: Boolean,
    @SerializedName("qualification_tags")
    var qualificationTags: List<String>?,
    @SerializedName("treatment_modality")
    var treatmentModality: List<String>?,
    @SerializedName("client_age")
    var clientAge: List<String>?,
    @SerializedName("speciality")
    var speciality: List<String>?,
    @SerializedName("treatment")
    var treatment: List<String>?,
    @SerializedName("video_languages")
    var videoLanguages: List<String>?,
    @SerializedName("chat_languages")
    var chatLanguages: List<String>?,
    @SerializedName("free_slots_next_week")
    var freeSlotsNextWeek: Int?,
    @SerializedName("booked_slots_for_next_week_count")
    var bookedSlotsForNextWeekCount: Int?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(email)
        out.writeString(fullName)
        // The enum name is never null, so the !! in createFromParcel holds for parcels written
        // here; Gender.valueOf throws if the name read back has no matching constant.
        out.writeString(gender.name)
        out.writeString(assistantEmail)
        out.writeString(dateOfBirth)
        out.writeString(qualification)
        // writeStringList stores a null list as length -1, and createStringArrayList turns that
        // back into null, so null and empty lists stay distinct.
        out.writeStringList(languages)
        // Nullable ints are written as a presence flag followed by the value
        val experience = this.experience
        if (experience == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(experience)
        }
        out.writeString(avatar)
        out.writeString(bio)
        val videoPrice = this.videoPrice
        if (videoPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(videoPrice)
        }
        val chatPrice = this.chatPrice
        if (chatPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(chatPrice)
        }
        out.writeString(skill)
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (isChatSessionOffered) 1 else 0)
        out.writeInt(if (isVideoSessionOffered) 1 else 0)
        // These seven lists are read back by position, so their order here must match the seven
        // createStringArrayList calls in createFromParcel.
        out.writeStringList(qualificationTags)
        out.writeStringList(treatmentModality)
        out.writeStringList(clientAge)
        out.writeStringList(speciality)
        out.writeStringList(treatment)
        out.writeStringList(videoLanguages)
        out.writeStringList(chatLanguages)
        val freeSlotsNextWeek = this.freeSlotsNextWeek
        if (freeSlotsNextWeek == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(freeSlotsNextWeek)
        }
        val bookedSlotsForNextWeekCount = this.bookedSlotsForNextWeekCount
        if (bookedSlotsForNextWeekCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bookedSlotsForNextWeekCount)
        }
    }

    // Returns 0 because the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up
    // when unmarshalling this type.
    companion object CREATOR : Parcelable.Creator<Therapist> {
        override fun createFromParcel(parcel: Parcel): Therapist {
            // Arguments are positional and mirror writeToParcel step by step. Adding or reordering
            // a field on only one side shifts every later read, which gives wrong values or an
            // exception.
            return Therapist(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                Gender.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The value is read only when the flag was 1. For example, experience 5 was
                    // written as 1 then 5 and reads back as 5. A null was written as a single 0,
                    // so no second int is consumed.
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        /**
         * Creates a typed array of nulls of the requested size, which Parcel fills when reading
         * arrays of Therapist.
         */
        override fun newArray(size: Int): Array<Therapist?> {
            return arrayOfNulls(size)
        }
    }
}
