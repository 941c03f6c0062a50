package com.quavolin.ayadidoctor.data.entity.response

import androidx.annotation.Keep

import com.quavolin.ayadidoctor.data.entity.Token
import com.quavolin.ayadidoctor.data.entity.User

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class LoginResponse(
    @field:b_2("data")
    var user: User,
    @field:b_2("token")
    var token: Token
)
