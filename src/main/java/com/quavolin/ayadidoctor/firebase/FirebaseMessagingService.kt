/*
 * Handles Firebase Cloud Messaging callbacks. Payloads tagged as WebEngage go to the WebEngage
 * SDK, and each new token goes to both the backend and WebEngage.
 */
package com.quavolin.ayadidoctor.firebase

import com.quavolin.ayadidoctor.data.entity.request.TokenRequest
import com.quavolin.ayadidoctor.networking.repository.ApiRepository
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * SupervisorJob keeps one failed upload from cancelling the scope for later launches.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val map = remoteMessage.data
        // Only data with source equal to webengage is forwarded; other messages are ignored here.
        if (map.containsKey("source") && "webengage" == map["source"]) WebEngage.get()
            .receive(map)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The upload is launched without waiting, so setRegistrationID runs before it finishes.
        ioScope.launch { ApiRepository.updateTokenFCM(TokenRequest(token)) }
        WebEngage.get().setRegistrationID(token)
    }
}
