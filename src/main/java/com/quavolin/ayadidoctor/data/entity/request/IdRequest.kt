/*
 * Gson request body that holds a single integer id, serialized under the key "id".
 */
package com.quavolin.ayadidoctor.data.entity.request

import com.google.gson.annotations.SerializedName

data class IdRequest(
    @field:SerializedName("id") val id: Int
)
