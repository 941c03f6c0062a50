/*
 * Carries a session room id and access token, both defaulting to empty strings.
 */
package com.quavolin.ayadidoctor.data.entity.response

import com.google.gson.annotations.SerializedName

data class SessionRoomResponse(
    @SerializedName("room_id") var roomId: String = "",
    @SerializedName("access_token") var token: String = ""
)
