/*
 * Tests sara's chat screens from home's chat button: inbox rows, search filter, opening a room,
 * typing, and sending text, image, video and oversized files. clientOf builds the other side of a
 * room by reflection, and say sends from that side and idles the main looper so the callback has
 * run before returning. Every test begins with start(), which waits for ConversationsManager to
 * synchronize. @After releases the client so the next test signs in again. The private until and
 * tap replace the file-level ones and run the looper's clock forward. rows and newest read lists
 * from position 0, the newest message at the bottom.
 */
package com.quavolin.ayadidoctor.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ChatAdapter
import app.dialog.ImageDialogFragment
import app.dialog.VideoDialogFragment
import com.quavolin.ayadidoctor.AppRun
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.availability.mainScreen
import com.quavolin.ayadidoctor.main.texts
import com.quavolin.ayadidoctor.ui.fragment.chat.ChannelFragment
import com.quavolin.ayadidoctor.ui.fragment.main.HomeFragment
import com.quavolin.ayadidoctor.utils.ConversationsManager
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** The client's side of a room in the Twilio stand-in (clients get no token of their own there). */
fun clientOf(sid: String, email: String): Conversation {
    // ROOMS is a private static field, so get(null) reads it without an instance; rooms[sid] looks
    // up the room by its conversation sid.
    val rooms = Conversation::class.java.getDeclaredField("ROOMS").apply { isAccessible = true }.get(null) as Map<*, *>
    // single() throws unless Conversation has exactly one declared constructor; that constructor
    // takes the room and the client's email.
    val view = Conversation::class.java.declaredConstructors.single().apply { isAccessible = true }
    return view.newInstance(rooms[sid], email) as Conversation
}

fun Conversation.say(text: String): Message {
    var sent: Message? = null
    // Only onSuccess is overridden. If it has not run once the looper is idle, sent is still null
    // and sent!! throws.
    sendMessage(Message.options().withBody(text), object : CallbackListener<Message> { override fun onSuccess(result: Message) { sent = result } })
    shadowOf(Looper.getMainLooper()).idle()
    return sent!!
}

/** Chat from home's chat button, signed in as sara, against the backend and Twilio Conversations stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Read on each use; the Robolectric application changes from test to test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test so ConversationsManager holds no client into the next one.
     */
    @After
    fun signOut() = ConversationsManager.releaseClient()

    @Test
    fun inboxListsTheRoomsWithLastMessageAndUnreadCountFiltersThemAndOpensOne() {
        val main = start()
        val lina = clientOf(LINA, "lina@example.com")
        lina.say("Hello")
        val last = lina.say("Are you there?")
        val chat = main.openChat()
        val inbox = chat.findViewById<RecyclerView>(R.id.recycler)
        until { rows(inbox).size == 2 }
        val time = SimpleDateFormat("HH:mm").format(last.dateCreatedAsDate)
        // Row texts are name, last body, HH:mm of the last message and the unread count; lina's
        // two messages give "2".
        assertEquals(listOf("Lina M.", "Are you there?", time, "2"), rows(inbox)[0])
        assertEquals("Karim S.", rows(inbox)[1][0])

        // Upper-case "KAR" still keeps Karim S., so the filter ignores case.
        chat.findViewById<TextView>(R.id.search_edit_text).text = "KAR"
        until { rows(inbox).size == 1 }
        assertEquals("Karim S.", rows(inbox)[0][0])
        tap(chat.findViewById(R.id.clear_btn))
        until { rows(inbox).size == 2 }

        tap(inbox.findViewHolderForAdapterPosition(0)!!.itemView)
        val conversation = channel(chat)
        val messages = conversation.findViewById<RecyclerView>(R.id.recycler)
        // Four rows: two messages, a day label and the room's description row.
        until { rows(messages).size == 4 }
        assertEquals("Lina M.", conversation.findViewById<Toolbar>(R.id.toolbar).title)
        // Index 2 of a message row is its body; newest first, so "Are you there?" comes before
        // "Hello".
        assertEquals(listOf("Are you there?", "Hello"), rows(messages).take(2).map { it[2] })
        assertEquals(listOf(dayLabel(last)), rows(messages)[2])
        // Row 3 may have no view holder until scrolled into view, and rows() gives it empty texts
        // until then.
        messages.scrollToPosition(3)
        until { rows(messages)[3].isNotEmpty() }
        assertEquals(listOf(app.getString(R.string.chat_descr_therapist, "Lina M.")), rows(messages)[3])

        chat.onBackPressedDispatcher.onBackPressed()
        // Back in the inbox the row has three texts: once the room has been read, the unread count
        // is no longer shown.
        until { rows(chat.findViewById(R.id.recycler)).getOrNull(0)?.size == 3 }
        assertEquals(listOf("Lina M.", "Are you there?", time), rows(chat.findViewById(R.id.recycler))[0])
    }

    @Test
    fun conversationShowsTypingAndSendsTextImageAndVideo() {
        val main = start()
        val karim = clientOf(KARIM, "karim@example.com")
        var heardTyping = false
        // A dynamic proxy implements every ConversationListener method and returns null, which
        // fits void callbacks; only onTypingStarted sets the flag.
        karim.addListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationListener::class.java)) { _, m, _ ->
            if (m.name == "onTypingStarted") heardTyping = true
            null
        } as ConversationListener)
        val chat = main.openChat()
        val inbox = chat.findViewById<RecyclerView>(R.id.recycler)
        until { rows(inbox).size == 2 }
        tap(inbox.findViewHolderForAdapterPosition(rows(inbox).indexOfFirst { it[0] == "Karim S." })!!.itemView)
        val conversation = channel(chat)
        val messages = conversation.findViewById<RecyclerView>(R.id.recycler)
        val typing = conversation.findViewById<View>(R.id.typing_indicator)

        // Karim typing should show the indicator, and his next message should hide it again.
        karim.typing()
        until { typing.isShown }
        karim.say("Hi doctor")
        until { texts(messages.newest()?.itemView).getOrNull(2) == "Hi doctor" }
        assertFalse(typing.isShown)

        // A text and a document sent together both show, the document in a plain row
        val quiet = object : CallbackListener<Message> { override fun onSuccess(result: Message) {} }
        karim.sendMessage(Message.options().withBody("Are you free today?"), quiet)
        karim.sendMessage(Message.options().withMedia(ByteArrayInputStream(ByteArray(64)), "application/pdf").withMediaFileName("notes.pdf"), quiet)
        // Position 0, the newest, must be the document row of type FILE_MESSAGE_IN_VIEW, while
        // newest() must be a text view holder; the text is checked at position 1 below.
        until { messages.newest() is ChatAdapter.TextInViewHolder && messages.adapter!!.getItemViewType(0) == ChatAdapter.FILE_MESSAGE_IN_VIEW }
        assertEquals("Are you free today?", texts(messages.findViewHolderForAdapterPosition(1)?.itemView).getOrNull(2))

        val input = chat.findViewById<TextView>(R.id.input_et)
        // Setting the text alone must notify karim of typing, before anything is sent.
        input.text = "Hello Karim"
        assertTrue(heardTyping)
        tap(chat.findViewById(R.id.send_btn))
        until { texts(messages.newest()?.itemView).getOrNull(0) == "Hello Karim" }
        // After a send the input is cleared.
        assertEquals("", input.text.toString())

        pick(chat, File(app.cacheDir, "my photo.png").apply { writeBytes(png()) })
        // Waits for a click listener on the image row, because tapping before it is set would open
        // no dialog.
        until { (messages.newest() as? ChatAdapter.ImageOutViewHolder)?.binding?.imageView?.hasOnClickListeners() == true }
        tap((messages.newest() as ChatAdapter.ImageOutViewHolder).binding.imageView)
        until { chat.supportFragmentManager.fragments.any { it is ImageDialogFragment } }
        assertTrue(chat.supportFragmentManager.fragments.any { it is ImageDialogFragment })
        (chat.supportFragmentManager.fragments.first { it is ImageDialogFragment } as ImageDialogFragment).dismiss()

        // 4096 zero bytes named .mp4 are enough for the row to be shown as a video.
        pick(chat, File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096)) })
        until { messages.newest() is ChatAdapter.VideoOutViewHolder }
        tap((messages.newest() as ChatAdapter.VideoOutViewHolder).binding.videoThumbnail)
        until { chat.supportFragmentManager.fragments.any { it is VideoDialogFragment } }
        assertTrue(chat.supportFragmentManager.fragments.any { it is VideoDialogFragment })
    }

    @Test
    fun openedWithARoomItGoesStraightToItAndRefusesAnAttachmentOverTheLimit() {
        val main = start()
        // The cached room whose sid is KARIM; position 0 is passed as is to the click handler.
        val room = ConversationsManager.cachedRooms.first { it.roomSId == KARIM }
        (main.supportFragmentManager.findFragmentById(R.id.homeContainer) as HomeFragment).onConversationClick(room, 0)
        val chat = AppRun.settle() as FragmentActivity
        val conversation = channel(chat)
        until { conversation.findViewById<Toolbar>(R.id.toolbar).title != null }
        assertEquals("Karim S.", conversation.findViewById<Toolbar>(R.id.toolbar).title)
        val messages = conversation.findViewById<RecyclerView>(R.id.recycler)
        val count = messages.adapter!!.itemCount

        // 11 × 1024 × 1024 + 1 = 11,534,337 bytes, one byte over 11 MiB. The file must be refused:
        // the item count stays the same and no upload indicator shows.
        pick(chat, File(app.cacheDir, "big.jpg").apply { writeBytes(ByteArray(11 * 1024 * 1024 + 1)) })
        // Waits on the literal English text, then checks the same message through its string
        // resource.
        until { "The file is too big" in texts(chat.window.decorView) }
        assertTrue(texts(chat.window.decorView).contains(app.getString(R.string.file_is_to_big)))
        assertEquals(count, messages.adapter!!.itemCount)
        assertFalse(chat.findViewById<View>(R.id.uploading_indicator).isShown)
    }

    /** The main screen from the program's start, signed in as sara, once its chat client synchronized. */
    private fun start(): FragmentActivity {
        val main = mainScreen() as FragmentActivity
        // Opening chat before synchronization would give an inbox without the rooms.
        until { ConversationsManager.isClientSynchronized() }
        return main
    }

    /** Home's chat button. */
    private fun FragmentActivity.openChat(): FragmentActivity {
        findViewById<View>(R.id.conversations_iv).performClick()
        return AppRun.settle() as FragmentActivity
    }

    /** The conversation screen once it shows. */
    private fun channel(chat: FragmentActivity): View {
        // Looked up by ChannelFragment.TAG and awaited until resumed, so its view exists before
        // requireView().
        until { chat.supportFragmentManager.findFragmentByTag(ChannelFragment.TAG)?.isResumed == true }
        return chat.supportFragmentManager.findFragmentByTag(ChannelFragment.TAG)!!.requireView()
    }

    /** Runs the app, its clock moving on (frames, debounce), until [done] holds or 20 s pass. */
    private fun until(done: () -> Boolean) {
        // Gives up after 20 s. The result is not asserted here, so a timeout only shows up through
        // the checks that follow.
        AppRun.waitFor(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }
    }

    private fun tap(view: View) {
        // One second of looper time first, so pending debounce and layout work has finished before
        // the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /** Attaches [file] as if picked: the picker, which needs no storage permission on this SDK, answering with the file. */
    private fun pick(activity: Activity, file: File) {
        tap(activity.findViewById(R.id.attachment_btn))
        // attachment_btn starts the picker for a result. The test takes that intent and answers it
        // with RESULT_OK and the file's Uri.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * A 4×4 ARGB bitmap compressed as PNG at quality 100, giving real image bytes.
     */
    private fun png() = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun dayLabel(m: Message) = SimpleDateFormat("yyyyMMdd").let {
        // Compares yyyyMMdd of the message with today: equal gives the "today" label, otherwise
        // "yesterday".
        app.getString(if (it.format(m.dateCreatedAsDate) == it.format(Date())) R.string.today else R.string.yesterday)
    }

    /** The newest message's row, scrolled to (bottom). */
    private fun RecyclerView.newest(): RecyclerView.ViewHolder? {
        // Position 0 is the newest message at the bottom; scrolling there first makes its view
        // holder exist.
        scrollToPosition(0)
        return findViewHolderForAdapterPosition(0)
    }

    /** The texts shown in each row of a list, newest (bottom) first. */
    private fun rows(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { texts(rv.findViewHolderForAdapterPosition(it)?.itemView) }

    companion object {
        /**
         * Room sids used both by clientOf and in the cachedRooms lookup; LINA is the room shown
         * first in the inbox.
         */
        const val LINA = "CH00000000000000000000000000000101"
        const val KARIM = "CH00000000000000000000000000000102"
    }
}
