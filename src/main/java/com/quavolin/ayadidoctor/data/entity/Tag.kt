package com.quavolin.ayadidoctor.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null and immutable, unlike SymptomCategory's nullable vars.
 */
data class Tag(
    @field:b_2("id")
    val id: Int,
    @field:b_2("name")
    val name: String,
    @field:b_2("type")
    val type: String,
)
