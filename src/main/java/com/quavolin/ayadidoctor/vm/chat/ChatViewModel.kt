/*
 * Drives the doctor's chat screen, using the shared ConversationsManager singleton as the source
 * of conversations, cached rooms and listener callbacks for the base chat view model. On creation
 * it shows loading, registers itself as a manager listener, and then opens either the conversation
 * list or one saved conversation, based on saved-state values. Tapping a channel, searching and
 * building list rows all reuse the base class's channels and helpers, while analyticsClientIdLD
 * publishes the patient id whenever a named conversation is opened.
 */
package com.quavolin.ayadidoctor.vm.chat

import app.chat.adapter.ChatAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import chat.viewmodel.BaseChatViewModel
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.entity.response.ConversationRoom
import com.quavolin.ayadidoctor.ui.activity.chat.MessengerAdapter
import com.quavolin.ayadidoctor.ui.fragment.chat.ChannelFragment
import com.quavolin.ayadidoctor.ui.fragment.chat.MessengerFragment
import com.quavolin.ayadidoctor.utils.ConversationsManager
import com.twilio.conversations.Conversation
import app.conversations.BaseConversationsManager

class ChatViewModel(savedStateHandle: SavedStateHandle) :
    BaseChatViewModel<MessengerAdapter.MessengerChannel, ConversationRoom>() {

    private val _analyticsClientIdLD = MutableLiveData<Int>()
    val analyticsClientIdLD: LiveData<Int> = _analyticsClientIdLD

    override val conversationsManager: BaseConversationsManager<ConversationRoom>
        get() = ConversationsManager

    override val conversations: List<Conversation>
        get() = ConversationsManager.conversations

    override val cachedRooms: List<ConversationRoom>
        get() = ConversationsManager.cachedRooms

    /**
     * Read from saved state; it stays null when the key is absent.
     */
    override val destinationTag: String? = savedStateHandle["destination_tag"]

    override val room: ConversationRoom? = savedStateHandle["conversation_room"]

    init {
        showLoading()

        ConversationsManager.addManagerListener(this)

        // The ChannelFragment tag opens a conversation only when a room was also saved; a null
        // tag, any other tag, or a channel tag without a room falls back to the list.
        when {
            destinationTag == MessengerFragment.TAG -> {
                navigateToMessenger()
            }

            destinationTag == ChannelFragment.TAG && room != null -> {
                // The room is matched to a loaded conversation by sid; if none is loaded yet, the
                // join is skipped but navigation still proceeds.
                val conversation = ConversationsManager.conversations.firstOrNull { it.sid == room?.roomSId }
                conversation?.let {
                    ConversationsManager.joinConversation(it, conversationListener)
                }

                navigateToChannel(room!!.patient)
                setParticipantName(room!!.patient.name ?: "")

                _analyticsClientIdLD.postValue(room!!.patient.id)
            }

            else -> {
                navigateToMessenger()
            }
        }
    }

    override fun onChannelClick(channel: MessengerAdapter.MessengerChannel) {
        // Messages are cleared before joining the tapped conversation.
        clearMessages()
        ConversationsManager.joinConversation(channel.conversation, conversationListener)
        // Participant name and analytics id are set only when the patient has a name; navigation
        // happens either way.
        channel.patient.name?.let {
            setParticipantName(it)

            _analyticsClientIdLD.postValue(channel.patient.id)
        }
        navigateToChannel(channel.patient)
    }

    override suspend fun getChannel(
        conversation: Conversation,
        room: ConversationRoom
    ): MessengerAdapter.MessengerChannel {
        // Each row's last message and unread count come from suspend calls on the manager.
        val lastMessage = conversationsManager.getLastMessage(conversation)
        val unreadCount = conversationsManager.getUnreadMessagesCount(conversation)
        return MessengerAdapter.MessengerChannel(room.patient, conversation, unreadCount, lastMessage)
    }

    override fun searchChannel(query: String) {
        // An empty query leaves search state and restores the full unfiltered list.
        if (query.isEmpty()) {
            setInSearchState(false)
            showEmptySearch(false)
            showChannels(channels)
        } else {
            setInSearchState(true)

            // Match on the patient's name, or on the e-mail when there is no name
            val filteredMessages = channels.filter {
                (it.patient.name?.lowercase()?.contains(query.lowercase()) ?: it.patient.email.lowercase()
                    .contains(query.lowercase()))
            }

            showChannels(filteredMessages)
            showEmptySearch(filteredMessages.isEmpty())
        }
    }

    override val topHeader: ChatAdapter.TopHeaderItem get() {
        // The header shows the saved room's patient name, or participantName when no room was
        // saved.
        return ChatAdapter.TopHeaderItem(R.drawable.art_mail_box, null, Pair(R.string.chat_descr_therapist, room?.patient?.name ?: participantName), 0)
    }

}
