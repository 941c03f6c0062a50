package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps a single integer id; used as the list element for slot deletions.
 */
data class IdRequest(
    @field:b_2("id") val id: Int
)
