/*
 * Holds one tag's id, name and type, which Gson reads from the matching JSON keys.
 */
package com.quavolin.ayadidoctor.data.entity

import com.google.gson.annotations.SerializedName

data class Tag(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("type")
    val type: String,
)
