/*
 * Chat screen for one patient, built on BaseChannelFragment, which calls the overrides here for
 * the chat adapter, the user's identity, analytics and attachment upload. showInstance puts the
 * patient in the arguments under "patient", and getChatAdapter reads it back, so the fragment must
 * be opened with that argument. Analytics events carry the latest client id from the
 * activity-scoped ChatViewModel.
 */
package com.quavolin.ayadidoctor.ui.fragment.chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.messenger.BaseChannelFragment
import chat.BaseChatAdapter
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.entity.Patient
import com.quavolin.ayadidoctor.data.entity.response.ConversationRoom
import com.quavolin.ayadidoctor.ui.activity.chat.MessengerAdapter
import com.quavolin.ayadidoctor.ui.adapter.ChatAdapter
import com.quavolin.ayadidoctor.utils.ConversationsManager
import com.quavolin.ayadidoctor.utils.trackEvent
import com.quavolin.ayadidoctor.vm.chat.ChatViewModel
import com.twilio.conversations.ProgressListener
import java.io.InputStream
import org.json.JSONObject
import toolbar.setToolbarNavigation

/**
 * The conversation with one client: messages, typing, and image or video attachments.
 */
class ChannelFragment : BaseChannelFragment<MessengerAdapter.MessengerChannel, ConversationRoom>(),
    BaseChatAdapter.Listener {

    companion object {
        val TAG: String = ChannelFragment::class.java.name

        fun showInstance(fm: FragmentManager, patient: Patient) {
            val fragment = ChannelFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("patient", patient)
            }
            // Replaces whatever is in R.id.container and adds the change to the back stack, so
            // Back returns to the previous screen.
            fm.beginTransaction().replace(R.id.container, fragment, TAG).addToBackStack(null).commit()
        }
    }

    /**
     * Scoped to the host activity, which joined the conversation before opening this screen.
     */
    override val viewModel: ChatViewModel by activityViewModels()

    /**
     * Null until analyticsClientIdLD emits; JSONObject.put with a null value drops the key, so
     * earlier events carry no client id.
     */
    private var clientId: Int? = null

    /**
     * requireArguments and !! throw when the fragment was created without the patient argument.
     */
    override fun getChatAdapter() = ChatAdapter(requireArguments().getParcelable("patient")!!, myIdentity, this)

    override fun getMyIdentity() = ConversationsManager.myIdentity

    override fun getAnalyticsCallback() = object : AnalyticsCallback {
        override fun trackTextFieldClick() {
            track("chat_text_field_click")
        }

        override fun trackAttachmentSuccess(fileType: String?, fileSize: Long?) {
            track("chat_attachment_sent", fileType, fileSize)
        }

        override fun trackAttachmentFailed(fileType: String?, fileSize: Long?) {
            track("chat_attachment_failed", fileType, fileSize)
        }

        override fun trackAttachmentClick() {
            track("chat_attachment_click")
        }
    }

    override fun sendAttachment(name: String, inputStream: InputStream, type: String, progressListener: ProgressListener) {
        // The progress listener is handed on unchanged, so upload progress reaches whoever passed
        // it in.
        ConversationsManager.sendMediaMessage(name, inputStream, type, progressListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarNavigation(binding.toolbar) {
            // Messages are cleared before leaving because the view model belongs to the activity
            // and would otherwise keep this conversation's messages.
            viewModel.clearMessages()
            popBackStack()
        }
        // Observing with viewLifecycleOwner stops these callbacks when the view is destroyed.
        viewModel.analyticsClientIdLD.observe(viewLifecycleOwner) { clientId = it }
        viewModel.trackAnalyticsMessageSentLD.observe(viewLifecycleOwner) { track("chat_message_sent") }
    }

    private fun track(eventName: String, fileType: String? = null, fileSize: Long? = null) {
        // fileType and fileSize default to null, so events other than attachment events leave
        // those keys out.
        val properties = JSONObject()
        properties.put("Client id", clientId)
        properties.put("File type", fileType)
        properties.put("File size", fileSize)
        trackEvent(eventName, properties)
    }
}
