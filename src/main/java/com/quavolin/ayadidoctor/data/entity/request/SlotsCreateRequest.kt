/*
 * Gson request body that wraps a list of SlotRequest entries under the JSON key "slots".
 */
package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName

data class SlotsCreateRequest(@field:SerializedName("slots") val slots: List<SlotRequest>)
