package com.quavolin.ayadidoctor.data.entity.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both parameters have defaults, so a no-argument constructor also exists.
 */
data class SessionRoomResponse(
    @b_2("room_id") var roomId: String = "",
    @b_2("access_token") var token: String = ""
)
