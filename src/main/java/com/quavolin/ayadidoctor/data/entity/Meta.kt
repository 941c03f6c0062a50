/*
 * Holds page numbers, page size, the from-to item range, total and path for Gson under snake_case
 * keys, kept by @Keep.
 */
package com.quavolin.ayadidoctor.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Meta(
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("from") val from: Int,
    @SerializedName("last_page") val lastPage: Int,
    @SerializedName("per_page") val perPage: Int,
    @SerializedName("path") val path: String,
    @SerializedName("to") val to: Int,
    @SerializedName("total") val total: Int
)
