// Stand-in for the Intercom SDK's io.intercom.android.sdk.Intercom (support messenger): shows nothing,
// sends nothing, and keeps what the app handed it so that it can be looked at.
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {
    /** Id of the registered identified user; null when none is, or an unidentified one is. */
    var registeredUserId: String? = null
        private set
    /** True from a registration (identified or not) until logout. */
    var isUserRegistered = false
        private set
    var userAttributes: UserAttributes? = null
        private set
    /** How many times the messenger was asked for. */
    var messengerDisplayCount = 0
        private set
    var lastEventName: String? = null
        private set

    fun registerIdentifiedUser(userRegistration: Registration) {
        registeredUserId = userRegistration.userId
        isUserRegistered = true
    }

    fun registerUnidentifiedUser() {
        registeredUserId = null
        isUserRegistered = true
    }

    fun updateUser(userAttributes: UserAttributes) {
        this.userAttributes = userAttributes
    }

    fun handlePushMessage() {}

    fun displayMessenger() {
        messengerDisplayCount++
    }

    fun logEvent(eventName: String, metaData: Map<String, *>) {
        lastEventName = eventName
    }

    fun logout() {
        registeredUserId = null
        isUserRegistered = false
        userAttributes = null
    }

    companion object {
        private val client = Intercom()

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {}

        @JvmStatic
        fun client(): Intercom = client
    }
}
