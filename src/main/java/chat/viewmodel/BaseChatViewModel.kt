/*
 * Backs a chat screen built on Twilio Conversations. It keeps a channel list that refreshes on a
 * timer and the current conversation's messages with date headers, and exposes both through
 * LiveData. Subclasses supply the conversations, the cached rooms, the manager and how each
 * channel item is built. This class implements the manager's listener callbacks and reacts to sync
 * completion, loaded pages, sent messages and token expiry. The message list is held newest-first,
 * and channel polling starts when client sync completes and runs until onCleared cancels it.
 */
package chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.chat.adapter.ChannelListAdapter
import app.chat.adapter.ChatAdapter
import app.conversations.BaseConversationsManager
import app.model.IdentifiedRoom
import app.util.FeedbackUtils
import app.util.SupportUtils
import app.util2.SingleLiveEvent2
import app.viewmodel2.BaseViewModel

import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.Message
import com.twilio.conversations.Participant

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * CH is the channel item type shown in the list, and ROOM is the cached room type matched to a
 * conversation through roomSId.
 */
abstract class BaseChatViewModel<CH : ChannelListAdapter.ChannelItem, ROOM: IdentifiedRoom> : BaseViewModel(), BaseConversationsManager.ManagerListener {

    val trackAnalyticsMessageSentLD : LiveData<Message> get() = _trackAnalyticsMessageSentLD
    private val _trackAnalyticsMessageSentLD = MutableLiveData<Message>()
    val navigateToMessengerLD : LiveData<Unit> get() = _navigateToMessengerLD
    private val _navigateToMessengerLD = SingleLiveEvent2<Unit>()
    val navigateToChannelLD : LiveData<Any> get() = _navigateToChannelLD
    private val _navigateToChannelLD = SingleLiveEvent2<Any>()
    /**
     * Holds the last fully loaded channel list, replaced in place by loadChannels; showChannels
     * can put other lists into channelsLD without changing this one.
     */
    val channels = mutableListOf<CH>()
    val channelsLD : LiveData<List<CH>> get() = _channelsLD
    private val _channelsLD = MutableLiveData<List<CH>>()
    val emptyStateVisibilityLD : LiveData<Boolean> get() = _emptyStateVisibilityLD
    private val _emptyStateVisibilityLD = MutableLiveData<Boolean>()
    val emptySearchVisibilityLD : LiveData<Boolean> get() = _emptySearchVisibilityLD
    private val _emptySearchVisibilityLD = MutableLiveData<Boolean>()
    /**
     * While true, loadChannels skips rebuilding but keeps polling, so channels shown through
     * showChannels are not overwritten.
     */
    private var inSearchState : Boolean = false
    var participantName = ""
        private set
    val messagesLD: LiveData<List<Any>>
        get() = _messagesLD
    private val _messagesLD = MutableLiveData<List<Any>>()
    val isParticipantTypingLD: LiveData<Boolean>
        get() = _isParticipantTypingLD
    private val _isParticipantTypingLD = MutableLiveData<Boolean>()
    val participantNameLD: LiveData<String>
        get() = _participantNameLD
    private val _participantNameLD = MutableLiveData<String>()
    val clearInputLD: LiveData<Unit>
        get() = _clearInputLD
    private val _clearInputLD = SingleLiveEvent2<Unit>()
    val scrollToEndLD: LiveData<Unit>
        get() = _scrollToEndLD
    private val _scrollToEndLD = MutableLiveData<Unit>()
    /**
     * Milliseconds between channel reloads.
     */
    private val reloadDelay = 7000L

    private var loadChannelsJob : Job? = null
    /**
     * Message index of the oldest message for which an earlier page was last requested, so the
     * same page is not requested twice.
     */
    private var firstMessageIndex = 0L

    abstract val destinationTag : String?
    abstract val room : IdentifiedRoom?
    abstract val conversations : List<Conversation>
    abstract val cachedRooms : List<ROOM>
    abstract val conversationsManager : BaseConversationsManager<ROOM>
    abstract val topHeader: ChatAdapter.TopHeaderItem
    abstract suspend fun getChannel(conversation: Conversation, room: ROOM) : CH

    abstract fun onChannelClick(channel: CH)
    abstract fun searchChannel(query: String)

    /**
     * Expects messages oldest-first. It puts a date header before the first message of each
     * calendar day, then reverses the result so index 0 is newest. For example, A and B on day 1
     * and C on day 2 give [H1, A, B, H2, C], which becomes [C, H2, B, A, H1].
     */
    private fun addChatItems(messages: List<Message>?): List<Any> {
        val result = mutableListOf<Any>()
        if (messages.isNullOrEmpty()
            || messages.firstOrNull()?.messageIndex == 0L) {
            // Add top header last
            result.add(topHeader)
        }

        // Updated only when a header is added, so each message is compared with the day of the
        // most recent header.
        var lastDate: Date? = null

        messages?.forEach { message ->
            val messageDate = message.dateCreatedAsDate
            val previousDate = lastDate
            var compareDays = false
            if (previousDate != null) {
                val calendarPrevious = Calendar.getInstance()
                calendarPrevious.time = previousDate
                val calendarCurrent = Calendar.getInstance()
                calendarCurrent.time = messageDate
                // Same day means equal day-of-year and year in the Calendar's default time zone.
                compareDays = calendarPrevious[Calendar.DAY_OF_YEAR] == calendarCurrent[Calendar.DAY_OF_YEAR] &&
                    calendarPrevious[Calendar.YEAR] == calendarCurrent[Calendar.YEAR]
            }
            if (!compareDays) {
                lastDate = message.dateCreatedAsDate
                result.add(ChatAdapter.DateHeaderItem(message.dateCreatedAsDate))
            }
            result.add(message)
        }
        // After reversal the top header, added first, ends up last, which is the top of the
        // history.
        return result.reversed().toMutableList()
    }

    private fun setAllMessagesRead() {
        conversationsManager.setAllMessagesRead()
    }

    private fun updateClientToken() {
        // A null token from updateAccessToken leaves the client's token unchanged.
        val viewModelScope = SupportUtils.getViewModelScope(this)
        viewModelScope.launch {
            val token = conversationsManager.updateAccessToken()
            if (token != null) {
                conversationsManager.updateClientToken(token)
            }
        }
    }

    /**
     * The getter builds a new listener object on every read.
     */
    val conversationListener: ConversationListener
        get() = object : ConversationListener {
            override fun onMessageAdded(message: Message?) {
                // Messages from other conversations are ignored.
                val isCurrentConversation = conversationsManager.isCurrentConversation(message?.conversation)
                if (isCurrentConversation && message != null) {
                    val newMessages = _messagesLD.value?.toMutableList() ?: mutableListOf()
                    // Because the list is newest-first, the first item is the latest entry. If it
                    // is not a Message, for example when only the top header is held, no day
                    // divider is inserted.
                    val lastMessage = newMessages.firstOrNull()
                    if (lastMessage is Message) {
                        val calendarLast = Calendar.getInstance()
                        calendarLast.time = lastMessage.dateCreatedAsDate
                        val calendarNew = Calendar.getInstance()
                        calendarNew.time = message.dateCreatedAsDate
                        if (calendarLast[Calendar.DAY_OF_YEAR] != calendarNew[Calendar.DAY_OF_YEAR] ||
                            calendarLast[Calendar.YEAR] != calendarNew[Calendar.YEAR]) {
                            // Add new day divider
                            newMessages.add(0, ChatAdapter.DateHeaderItem(message.dateCreatedAsDate))
                        }
                    }
                    // Add new message
                    newMessages.add(0, message)
                    // setValue must run on the main thread, so this callback is expected to arrive
                    // there.
                    _messagesLD.value = newMessages
                    FeedbackUtils.postEvent(_scrollToEndLD)
                }
            }

            override fun onMessageDeleted(message: Message?) {}

            override fun onMessageUpdated(message: Message?, updateReason: Message.UpdateReason?) {}

            override fun onParticipantAdded(participant: Participant?) {}

            override fun onParticipantUpdated(participant: Participant?, updateReason: Participant.UpdateReason?) {
            }

            override fun onParticipantDeleted(participant: Participant?) {}

            // Typing flags use postValue, so these callbacks may arrive on any thread.
            override fun onTypingStarted(conversation: Conversation?, participant: Participant?) {
                if (conversationsManager.isCurrentConversation(conversation)) {
                    _isParticipantTypingLD.postValue(true)
                }
            }

            override fun onTypingEnded(conversation: Conversation?, participant: Participant?) {
                if (conversationsManager.isCurrentConversation(conversation)) {
                    _isParticipantTypingLD.postValue(false)
                }
            }

            override fun onSynchronizationChanged(conversation: Conversation?) {
            }
        }

    /**
     * Clears the message list in place without setting a new value, so observers are not notified;
     * every list this class stores is a MutableList, so the cast succeeds whenever a list is held.
     */
    fun clearMessages() {
        conversationsManager.clearCurrentConversation()
        // Clears the list currently held by the LiveData in place
        @Suppress("UNCHECKED_CAST")
        (_messagesLD.value as? MutableList<Any>)?.clear()
    }

    /**
     * Each run ends by calling loadChannels again after reloadDelay, which launches a new
     * coroutine and replaces loadChannelsJob, so the field always holds the latest iteration for
     * onCleared to cancel.
     */
    fun loadChannels() {
        val viewModelScope = SupportUtils.getViewModelScope(this)
        loadChannelsJob = viewModelScope.launch {
            if (!inSearchState) {
                val supportConversations = mutableListOf<Conversation>()
                // Keeps only conversations whose sid matches the roomSId of some cached room.
                conversations.forEach { conversation ->
                    val cachedRoomIds = cachedRooms.map { it.roomSId }
                    if (cachedRoomIds.contains(conversation.sid)) {
                        supportConversations.add(conversation)
                    }
                }
                val deferredChannels = mutableListOf<Deferred<CH>>()
                supportConversations.forEach { conversation ->
                    val room = cachedRooms.firstOrNull { it.roomSId == conversation.sid }
                    if (room != null) {
                        // getChannel runs concurrently for every matching conversation, and
                        // awaitAll returns the results in the same order as supportConversations.
                        deferredChannels.add(async {
                            getChannel(conversation, room)
                        })
                    }
                }
                val channelsItems = deferredChannels.awaitAll()
                _channelsLD.postValue(channelsItems)
                // The empty state shows when no conversation matched a cached room.
                _emptyStateVisibilityLD.postValue(channelsItems.isEmpty())
                channels.clear()
                channels.addAll(channelsItems)
                // Ends the loading state started in onClientSynchronizationCompleted; later polls
                // call it again.
                hideLoading()
                delay(reloadDelay)
                loadChannels()
            } else {
                delay(reloadDelay)
                loadChannels()
            }
        }
    }

    /**
     * In the newest-first list, the last Message is the oldest one loaded. No request is made when
     * it has index 0 (the start of history) or was already the anchor of the previous request.
     */
    fun loadMessagesBefore() {
        val messages = messagesLD.value ?: return
        val lastMessage = messages.lastOrNull { it is Message } as? Message ?: return
        if (firstMessageIndex != lastMessage.messageIndex && lastMessage.messageIndex != 0L) {
            firstMessageIndex = lastMessage.messageIndex
            conversationsManager.loadMessagesBefore(lastMessage.conversation, lastMessage.messageIndex)
        }
    }

    fun navigateToChannel(channelItem: Any) {
        _navigateToChannelLD.postValue(channelItem)
    }

    fun navigateToMessenger() {
        FeedbackUtils.postEvent(_navigateToMessengerLD)
    }

    /**
     * Stops the polling loop and detaches this view model from the manager.
     */
    override fun onCleared() {
        super.onCleared()
        loadChannelsJob?.cancel()
        conversationsManager.removeManagerListener()
    }

    /**
     * Shows loading, then starts the channel polling loop, whose first completed load hides it
     * again.
     */
    override fun onClientSynchronizationCompleted() {
        showLoading()
        loadChannels()
    }

    /**
     * The loaded messages come back through onMessagesLoaded.
     */
    override fun onConversationJoined(conversation: Conversation) {
        conversationsManager.loadLastMessages(conversation)
    }

    override fun onError(errorMessage: String) {
        showErrorSnack(errorMessage)
    }

    /**
     * The sent message itself reaches the list through onMessageAdded; here only analytics, input
     * clearing, scrolling and read state are handled.
     */
    override fun onMessageSent(message: Message?) {
        _trackAnalyticsMessageSentLD.postValue(message)
        FeedbackUtils.postEvent(_clearInputLD)
        FeedbackUtils.postEvent(_scrollToEndLD)
        setAllMessagesRead()
    }

    override fun onMessagesBeforeLoaded(messages: List<Message>?) {
        // Headers are dropped and the order is restored to oldest-first, so the older page can be
        // prepended and all date headers rebuilt. If no list is held yet, this is null and only
        // the top header is set.
        val currentMessages = messagesLD.value?.filterIsInstance<Message>()?.reversed()?.toMutableList()
        if (messages != null) {
            currentMessages?.addAll(0, messages)
        }
        // For example, a held [B, A, top] becomes [A, B]; an older page [Y, Z] makes [Y, Z, A, B],
        // and rebuilding adds the top header if Y has index 0.
        _messagesLD.value = addChatItems(currentMessages)
    }

    /**
     * Replaces the whole list with a fresh page, which must be given oldest-first.
     */
    override fun onMessagesLoaded(messages: List<Message>?) {
        _messagesLD.value = addChatItems(messages)
        FeedbackUtils.postEvent(_scrollToEndLD)
        setAllMessagesRead()
    }

    /**
     * Both expiry callbacks refresh the token the same way.
     */
    override fun onTokenAboutToExpire() {
        updateClientToken()
    }

    override fun onTokenExpired() {
        updateClientToken()
    }

    fun sendMessage(messageBody: String) {
        // Empty bodies are dropped, but whitespace-only text is still sent.
        if (messageBody.isNotEmpty()) {
            conversationsManager.sendMessage(messageBody)
        }
    }

    fun sendTyping() {
        conversationsManager.sendTypingEvent()
    }

    fun setInSearchState(inSearchState: Boolean) {
        this.inSearchState = inSearchState
    }

    /**
     * The name is kept as a plain property for direct reads and is also posted for observers.
     */
    fun setParticipantName(participantName: String) {
        this.participantName = participantName
        _participantNameLD.postValue(participantName)
    }

    /**
     * Posts only to channelsLD and leaves channels unchanged, so the full list survives while
     * search results are on screen.
     */
    fun showChannels(channels: List<CH>) {
        _channelsLD.postValue(channels)
    }

    fun showEmptySearch(visible: Boolean) {
        _emptySearchVisibilityLD.postValue(visible)
    }
}
