/*
 * Records a session rating and a text message and sends feedback for the session id from saved
 * state after every change, carrying the latest rate and message together, so a rating given after
 * a message includes both.
 */
package com.quavolin.ayadidoctor.vm.feedback

import androidx.lifecycle.SavedStateHandle
import app.model.Feedback
import app.viewmodel2.BaseViewModel
import com.quavolin.ayadidoctor.networking.repository.SessionsRepository

class FeedbackViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private var rate: Int? = null
    private var message: String? = null

    private val sessionId: Int? = savedStateHandle.get<Int?>("session_id")

    private fun sendFeedback(feedback: Feedback) {
        // With no session id, nothing is sent; failures go to an empty error block.
        sessionId?.let { sessionId ->
            launchWithErrorHandle({
                SessionsRepository.sendSessionFeedback(sessionId, feedback)
            }) {
            }
        }
    }

    fun onCloseFeedbackClick() {
        // Closing sends a default Feedback without rate or message.
        sendFeedback(Feedback())
    }

    fun onMessageTextSubmitted(message: String) {
        this.message = message
        sendFeedback(Feedback(rate, null, this.message))
    }

    fun onVideoRateClick(starsCount: Int) {
        this.rate = starsCount
        sendFeedback(Feedback(this.rate, null, this.message))
    }
}
