/*
 * Holds a doctor profile's session and availability counts, read by Gson from the JSON keys in
 * each SerializedName. Because every parameter has a default, a key missing from the JSON leaves
 * false or 0. The class also implements Parcelable by hand so it can be passed in a Parcel.
 * writeToParcel and CREATOR must stay in step, because fields are matched only by their position
 * in the Parcel.
 */
package com.quavolin.ayadidoctor.data.entity.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProfileStatsResponse(
    @SerializedName("sessions_availability") var sessionsAvailability: Boolean = false,
    @SerializedName("total_booked_video_sessions") var totalBookedVideoSessions: Int = 0,
    @SerializedName("total_booked_video_small_sessions") var totalBookedVideoSmallSessions: Int = 0,
    @SerializedName("total_booked_chat_sessions") var totalBookedChatSessions: Int = 0,
    @SerializedName("total_availability_video_slots_added") var totalAvailabilityVideoSlotsAdded: Int = 0,
    @SerializedName("total_availability_video_small_slots_added") var totalAvailabilityVideoSmallSlotsAdded: Int = 0,
    @SerializedName("total_availability_chat_slots_added") var totalAvailabilityChatSlotsAdded: Int = 0,
    @SerializedName("total_availability_slots_added") var totalAvailabilitySlotsAdded: Int = 0,
    @SerializedName("upcoming_video_sessions_count") var upcomingVideoSessionsCount: Int = 0,
    @SerializedName("upcoming_video_small_sessions_count") var upcomingVideoSmallSessionsCount: Int = 0,
    @SerializedName("upcoming_chat_sessions_count") var upcomingChatSessionsCount: Int = 0,
    @SerializedName("past_video_sessions_count") var pastVideoSessionsCount: Int = 0,
    @SerializedName("past_video_small_sessions_count") var pastVideoSmallSessionsCount: Int = 0,
    @SerializedName("past_chat_sessions_count") var pastChatSessionsCount: Int = 0
) : Parcelable

{
    // Writes fourteen ints in the order the fields are declared: the flag as 1 or 0, then the
    // thirteen counts. Adding, removing or reordering a field means changing createFromParcel in
    // the same way, or every later value shifts into the wrong property.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stores the boolean as an int. For example, true writes 1, and the reading side turns any
        // nonzero value back into true.
        out.writeInt(if (sessionsAvailability) 1 else 0)
        out.writeInt(totalBookedVideoSessions)
        out.writeInt(totalBookedVideoSmallSessions)
        out.writeInt(totalBookedChatSessions)
        out.writeInt(totalAvailabilityVideoSlotsAdded)
        out.writeInt(totalAvailabilityVideoSmallSlotsAdded)
        out.writeInt(totalAvailabilityChatSlotsAdded)
        out.writeInt(totalAvailabilitySlotsAdded)
        out.writeInt(upcomingVideoSessionsCount)
        out.writeInt(upcomingVideoSmallSessionsCount)
        out.writeInt(upcomingChatSessionsCount)
        out.writeInt(pastVideoSessionsCount)
        out.writeInt(pastVideoSmallSessionsCount)
        out.writeInt(pastChatSessionsCount)
    }

    // Returns 0 because only plain ints are written and no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileStatsResponse> =
            object : Parcelable.Creator<ProfileStatsResponse> {
                override fun createFromParcel(parcel: Parcel): ProfileStatsResponse {
                    // Each readInt is matched to a constructor parameter only by its position,
                    // following the write order above.
                    return ProfileStatsResponse(
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                    )
                }

                // Returns an array of nulls for the Parcel machinery to fill.
                override fun newArray(size: Int): Array<ProfileStatsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
