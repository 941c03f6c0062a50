package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * An empty slots list is accepted; the type puts no size limit on it.
 */
data class SlotsCreateRequest(@field:b_2("slots") val slots: List<SlotRequest>)
