package body

import com.google.gson.annotations.SerializedName

/** The body of a write call that the app only checks for being there. */
data class ActionResponse(@SerializedName("message") val message: String? = null)
