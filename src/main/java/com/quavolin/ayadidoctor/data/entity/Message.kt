/*
 * Wraps one mutable message string for Gson, empty by default.
 */
package com.quavolin.ayadidoctor.data.entity

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("message")
    var message: String = ""
)
