package app.conversations

import android.content.Context
import android.util.Log
import app.model.IdentifiedRoom
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Message
import com.twilio.conversations.ProgressListener
import com.twilio.conversations.StatusListener
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the Twilio Conversations client of the signed-in user, the access token and chat rooms
 * the backend gave for it, and the conversation that is open. Subclasses fetch token and rooms.
 */
abstract class BaseConversationsManager<ROOM : IdentifiedRoom> {

    interface InitializationListener {
        fun onClientSynchronizationCompleted()
        fun onError(message: String)
    }

    interface ManagerListener {
        fun onClientSynchronizationCompleted()
        fun onConversationJoined(conversation: Conversation)
        fun onError(errorMessage: String)
        fun onMessageSent(message: Message?)
        fun onMessagesBeforeLoaded(messages: List<Message>?)
        fun onMessagesLoaded(messages: List<Message>?)
        fun onTokenAboutToExpire()
        fun onTokenExpired()
    }

    abstract var accessToken: String?
    abstract var cachedRooms: MutableList<ROOM>
    abstract suspend fun updateAccessToken(): String?
    abstract suspend fun updateConversationRooms(): MutableList<ROOM>

    private var conversationsClient: ConversationsClient? = null
    private var currentConversation: Conversation? = null
    private var currentConversationListener: ConversationListener? = null
    private var managerListener: ManagerListener? = null
    private val initializationListeners = mutableListOf<InitializationListener>()

    val conversations: List<Conversation>
        get() = conversationsClient?.myConversations ?: emptyList()

    val myIdentity: String
        get() = conversationsClient?.myIdentity ?: ""

    private val clientListener = object : ConversationsClientListener {
        override fun onClientSynchronization(status: ConversationsClient.SynchronizationStatus) {
            if (status == ConversationsClient.SynchronizationStatus.COMPLETED) {
                initializationListeners.toList().forEach { it.onClientSynchronizationCompleted() }
                managerListener?.onClientSynchronizationCompleted()
            }
        }

        override fun onTokenAboutToExpire() {
            managerListener?.onTokenAboutToExpire()
        }

        override fun onTokenExpired() {
            managerListener?.onTokenExpired()
        }
    }

    private val messageSentListener = object : CallbackListener<Message> {
        override fun onSuccess(result: Message) {
            managerListener?.onMessageSent(result)
        }

        override fun onError(errorInfo: ErrorInfo) {
            managerListener?.onError(errorInfo.message)
        }
    }

    /** Fetches the access token and the chat rooms, then calls onInitialized. */
    fun initializeProps(scope: CoroutineScope, onInitialized: () -> Unit) {
        scope.launch {
            accessToken = updateAccessToken()
            cachedRooms = updateConversationRooms()
            onInitialized()
        }
    }

    fun initializeClient(context: Context) {
        val token = accessToken ?: return
        val properties = ConversationsClient.Properties.newBuilder().createProperties()
        ConversationsClient.create(context, token, properties, object : CallbackListener<ConversationsClient> {
            override fun onSuccess(result: ConversationsClient) {
                conversationsClient = result
                result.addListener(clientListener)
            }

            override fun onError(errorInfo: ErrorInfo) {
                initializationListeners.toList().forEach { it.onError(errorInfo.message) }
            }
        })
    }

    fun releaseClient() {
        clearCurrentConversation()
        conversationsClient?.shutdown()
        conversationsClient = null
        accessToken = null
        cachedRooms = mutableListOf()
    }

    fun isAvailable(): Boolean = conversationsClient != null

    fun isClientSynchronized(): Boolean =
        conversationsClient?.synchronizationStatus == ConversationsClient.SynchronizationStatus.COMPLETED

    fun updateClientToken(token: String) {
        accessToken = token
        conversationsClient?.updateToken(token, object : StatusListener {
            override fun onSuccess() {}

            override fun onError(errorInfo: ErrorInfo) {
                managerListener?.onError(errorInfo.message)
            }
        })
    }

    fun addInitializationListener(listener: InitializationListener) {
        initializationListeners.add(listener)
    }

    fun removeInitializationListener(listener: InitializationListener) {
        initializationListeners.remove(listener)
    }

    /** A listener added after the client synchronized hears of it at once. */
    fun addManagerListener(listener: ManagerListener) {
        managerListener = listener
        if (isClientSynchronized()) listener.onClientSynchronizationCompleted()
    }

    fun removeManagerListener() {
        managerListener = null
    }

    fun joinConversation(conversation: Conversation, listener: ConversationListener) {
        if (conversation.status == Conversation.ConversationStatus.JOINED) {
            joinConversationWith(this, conversation, listener)
        } else {
            conversation.join(ConversationStatusListener(this, conversation, listener))
        }
    }

    fun isCurrentConversation(conversation: Conversation?): Boolean =
        conversation != null && conversation.sid == currentConversation?.sid

    fun clearCurrentConversation() {
        currentConversationListener?.let { currentConversation?.removeListener(it) }
        currentConversation = null
        currentConversationListener = null
    }

    fun loadLastMessages(conversation: Conversation) {
        conversation.getLastMessages(MESSAGES_PAGE, object : CallbackListener<List<Message>> {
            override fun onSuccess(result: List<Message>) {
                managerListener?.onMessagesLoaded(result)
            }
        })
    }

    /** Loads the page of messages older than the one at index. */
    fun loadMessagesBefore(conversation: Conversation, index: Long) {
        conversation.getMessagesBefore(index - 1, MESSAGES_PAGE, object : CallbackListener<List<Message>> {
            override fun onSuccess(result: List<Message>) {
                managerListener?.onMessagesBeforeLoaded(result)
            }
        })
    }

    fun setAllMessagesRead() {
        @Suppress("UNCHECKED_CAST")
        currentConversation?.setAllMessagesRead(CountCallback.INSTANCE as CallbackListener<Long>)
    }

    fun sendMessage(body: String) {
        currentConversation?.sendMessage(Message.options().withBody(body), messageSentListener)
    }

    fun sendMediaMessage(name: String, inputStream: InputStream, type: String, progressListener: ProgressListener) {
        val options = Message.options()
            .withMedia(inputStream, type)
            .withMediaFileName(name)
            .withMediaProgressListener(progressListener)
        currentConversation?.sendMessage(options, messageSentListener)
    }

    fun sendTypingEvent() {
        currentConversation?.typing()
    }

    suspend fun getLastMessage(conversation: Conversation): Message? {
        val message = Ref.ObjectRef<Any?>()
        val loaded = Ref.BooleanRef()
        @Suppress("UNCHECKED_CAST")
        conversation.getLastMessages(1, IndexedCallback(message, loaded, 1) as CallbackListener<List<Message>>)
        while (!loaded.element) delay(CALLBACK_WAIT)
        return message.element as Message?
    }

    suspend fun getUnreadMessagesCount(conversation: Conversation): Long? {
        val count = Ref.ObjectRef<Any?>()
        val loaded = Ref.BooleanRef()
        @Suppress("UNCHECKED_CAST")
        conversation.getUnreadMessagesCount(IndexedCallback(count, loaded, 0) as CallbackListener<Long>)
        while (!loaded.element) delay(CALLBACK_WAIT)
        return count.element as Long?
    }

    /** Sums the unread messages of the conversations of the cached rooms. */
    fun getTotalUnreadMessages(scope: CoroutineScope, onCount: (Long) -> Unit) {
        scope.launch {
            val roomIds = cachedRooms.map { it.roomSId }
            var total = 0L
            conversations.filter { it.sid in roomIds }.forEach { total += getUnreadMessagesCount(it) ?: 0L }
            onCount(total)
        }
    }

    companion object {
        private const val TAG = "ConversationsManager"
        private const val MESSAGES_PAGE = 30
        private const val CALLBACK_WAIT = 20L

        @JvmStatic
        fun joinConversationWith(owner: BaseConversationsManager<*>, conversation: Conversation, listener: ConversationListener) {
            owner.clearCurrentConversation()
            owner.currentConversation = conversation
            owner.currentConversationListener = listener
            conversation.addListener(listener)
            owner.managerListener?.onConversationJoined(conversation)
        }

        @JvmStatic
        fun storeUnreadCount(count: Ref.ObjectRef<Any?>, loaded: Ref.BooleanRef, result: Long?) {
            count.element = result
            loaded.element = true
        }

        @JvmStatic
        fun storeLastMessages(message: Ref.ObjectRef<Any?>, loaded: Ref.BooleanRef, result: List<Message>?) {
            message.element = result?.lastOrNull()
            loaded.element = true
        }

        @JvmStatic
        fun onAllMessagesReadAck(unreadCount: Long?) {
            Log.d(TAG, "All messages read, unread count $unreadCount")
        }

        @JvmStatic
        fun onLastReadUpdated(unreadCount: Long?) {
            Log.d(TAG, "Last read message updated, unread count $unreadCount")
        }

        @JvmStatic
        fun onConversationCountLoaded(conversation: Conversation, count: Long?) {
            Log.d(TAG, "${conversation.sid}: $count unread messages")
        }

        @JvmStatic
        fun onCountLoaded(onCount: (Long?) -> Unit, count: Long?) {
            onCount(count)
        }
    }
}
