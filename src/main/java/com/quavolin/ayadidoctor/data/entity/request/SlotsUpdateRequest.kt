package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries additions and deletions together in one object; either list may be empty.
 */
data class SlotsUpdateRequest(
    @field:b_2("newSlots") val newSlots: List<SlotRequest>,
    @field:b_2("deleteSlots") val deleteSlots: List<IdRequest>
)
