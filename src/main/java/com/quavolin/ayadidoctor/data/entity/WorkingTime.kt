package com.quavolin.ayadidoctor.data.entity

import android.os.Parcelable
import com.quavolin.ayadidoctor.networking.adapters.GsonWorkEndAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All fields are nullable because the JSON may omit them; end is read through GsonWorkEndAdapter.
 */
@Parcelize
data class WorkingTime(
    @SerializedName(
        "num_of_day"
    ) var numOfDay: Int?,
    @SerializedName("start") var start: String?,
    @SerializedName("end") @JsonAdapter(GsonWorkEndAdapter::class) var end: String?,
    ) :
    Parcelable
