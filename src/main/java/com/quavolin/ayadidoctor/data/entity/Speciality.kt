/*
 * Holds a speciality's id, name and type string as Gson reads them from JSON.
 */
package com.quavolin.ayadidoctor.data.entity

import com.google.gson.annotations.SerializedName

data class Speciality(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("type") var type: String,
)
