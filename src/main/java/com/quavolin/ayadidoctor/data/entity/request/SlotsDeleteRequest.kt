package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Slots to delete are named only by id, each wrapped in IdRequest.
 */
data class SlotsDeleteRequest(@field:b_2("slots") val slots: List<IdRequest>)
