package com.quavolin.ayadidoctor.data.entity.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * isEnabled is bound to the is_automatic_activate_scheduling key and stays mutable after parsing.
 */
data class AutoScheduleState(
    @field:b_2("is_automatic_activate_scheduling")
    var isEnabled: Boolean
)
