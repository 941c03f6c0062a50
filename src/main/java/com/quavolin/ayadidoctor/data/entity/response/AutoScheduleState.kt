/*
 * Carries one Gson-mapped flag saying whether automatic scheduling is active.
 */
package com.quavolin.ayadidoctor.data.entity.response

import com.google.gson.annotations.SerializedName

data class AutoScheduleState(
    @field:SerializedName("is_automatic_activate_scheduling")
    var isEnabled: Boolean
)
