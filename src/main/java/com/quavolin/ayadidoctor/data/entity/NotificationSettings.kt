/*
 * Holds mutable push and email notification flags for Gson, both false by default.
 */
package com.quavolin.ayadidoctor.data.entity

import com.google.gson.annotations.SerializedName

data class NotificationSettings(
    @SerializedName("is_push_notification_enabled")
    var isPushesEnabled: Boolean = false,
    @SerializedName("is_email_notification_enabled")
    var isEmailsEnabled: Boolean = false
)
