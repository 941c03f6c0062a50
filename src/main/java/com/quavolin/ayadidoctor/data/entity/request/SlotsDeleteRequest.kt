/*
 * Gson request body that wraps a list of IdRequest objects, each carrying one id, under the key
 * "slots".
 */
package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName

data class SlotsDeleteRequest(@field:SerializedName("slots") val slots: List<IdRequest>)
