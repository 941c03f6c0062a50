/*
 * Gson request body that sends new slot entries and slot ids together, under the camelCase keys
 * "newSlots" and "deleteSlots".
 */
package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName

data class SlotsUpdateRequest(
    @field:SerializedName("newSlots") val newSlots: List<SlotRequest>,
    @field:SerializedName("deleteSlots") val deleteSlots: List<IdRequest>
)
