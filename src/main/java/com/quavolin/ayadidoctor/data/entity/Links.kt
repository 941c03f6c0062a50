/*
 * Holds nullable first, last, prev and next page links for Gson, kept by @Keep through shrinking.
 */
package com.quavolin.ayadidoctor.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Links(
    @SerializedName("first") val first: String?,
    @SerializedName("last") val last: String?,
    @SerializedName("prev") val prev: String?,
    @SerializedName("next") val next: String?
)
