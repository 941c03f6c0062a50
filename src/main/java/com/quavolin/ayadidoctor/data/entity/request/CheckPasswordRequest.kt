package com.quavolin.ayadidoctor.data.entity.request

import lc.b_2

/**
 * Carries one password string as given; nothing here checks it is non-empty.
 */
data class CheckPasswordRequest(
    @field:b_2("password") val password: String
)
