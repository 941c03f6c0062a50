/*
 * Maps a login reply's data object to a User and its token to a Token, and Keep stops code
 * shrinking from removing or renaming it.
 */
package com.quavolin.ayadidoctor.data.entity.response

import androidx.annotation.Keep

import com.quavolin.ayadidoctor.data.entity.Token
import com.quavolin.ayadidoctor.data.entity.User

import com.google.gson.annotations.SerializedName

@Keep
data class LoginResponse(
    @field:SerializedName("data")
    var user: User,
    @field:SerializedName("token")
    var token: Token
)
