package com.quavolin.ayadidoctor.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields are required; there are no defaults, so callers must supply times and create_slots.
 */
@Parcelize
data class WorkingTimeRequest(
    @SerializedName("times") var times: List<WorkingTime>,
    @SerializedName("create_slots") var create_slots: Boolean
) : Parcelable
