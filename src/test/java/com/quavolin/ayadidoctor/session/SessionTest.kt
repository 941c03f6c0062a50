/*
 * Tests the session screen opened from Sara's home card: the waiting room's join window, the room
 * fetched on join, a refused room call, chat sessions, the video call with a second participant,
 * teardown, and the client's details. home rewrites the seed so the first session with in_minutes
 * is the given minutes ahead, with the given type and answer fields, then opens the main screen on
 * it. waitingRoom taps that card's join button. joinCall grants camera and microphone and adds a
 * front camera before joining. clientJoins connects a second participant with its own token, so
 * each side can be checked against the other.
 */
package com.quavolin.ayadidoctor.session

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import api.client.ApiResult
import app.util2.DateFormatter
import backend.Backend
import com.google.gson.JsonParser
import com.quavolin.ayadidoctor.AppRun
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.availability.mainScreen
import com.quavolin.ayadidoctor.availability.shows
import com.quavolin.ayadidoctor.availability.tap
import com.quavolin.ayadidoctor.availability.text
import com.quavolin.ayadidoctor.availability.until
import com.quavolin.ayadidoctor.availability.waitShown
import com.quavolin.ayadidoctor.data.entity.RoomSettings
import com.quavolin.ayadidoctor.data.entity.Session
import com.quavolin.ayadidoctor.main.row
import com.quavolin.ayadidoctor.main.startedBy
import com.quavolin.ayadidoctor.main.texts
import com.quavolin.ayadidoctor.networking.repository.ApiRepository
import com.quavolin.ayadidoctor.ui.activity.chat.ChatActivity
import com.quavolin.ayadidoctor.ui.activity.session.SessionActivity
import com.quavolin.ayadidoctor.ui.fragment.session.ClientSymptomsFragment
import com.quavolin.ayadidoctor.ui.fragment.session.TherapistVideoSessionFragment
import com.quavolin.ayadidoctor.utils.ConversationsManager
import com.twilio.video.ConnectOptions
import com.twilio.video.Room
import com.twilio.video.Video
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.io.File
import java.lang.reflect.Proxy

/** The session screen from the home card (waiting room, video call, client details), signed in as Sara. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Matches a countdown from 00:00 to 05:00: "04:59" and "05:00" match, while "05:01" does not.
     */
    private val startsSoon = Regex("Session starts in 0([0-4]:\\d\\d|5:00)")

    @After
    fun signOut() = ConversationsManager.releaseClient()

    /** Sara's main screen; her upcoming session with Lina [minutes] ahead, with the [answers] of her past one. */
    private fun home(minutes: Int, vararg answers: String, type: String = "video"): FragmentActivity {
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val sessions = seed["sessions"].asJsonArray.map { it.asJsonObject }
        // Edits only the first seed session that has in_minutes, and sets how far ahead it starts
        // and its type.
        sessions.first { it.has("in_minutes") }.apply {
            addProperty("in_minutes", minutes)
            addProperty("type", type)
            // Copies each answer key's value from the first seed session that has it; first throws
            // if none does.
            for (key in answers) add(key, sessions.first { it.has(key) }[key])
        }
        System.setProperty("backend.seed", File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.path)
        // Clears the property in finally, so later tests start from the default seed; the cast
        // applies to the whole try.
        return try { mainScreen() } finally { System.clearProperty("backend.seed") } as FragmentActivity
    }

    private fun FragmentActivity.sessionCard(): View {
        val list = findViewById<RecyclerView>(R.id.home_recycler)
        // Only rows that are laid out are children, so this waits until the card with the join
        // button is among them.
        until { list.children.any { it.findViewById<View>(R.id.joinTV) != null } }
        return list.children.first { it.findViewById<View>(R.id.joinTV) != null }
    }

    /** The waiting room, opened with the home card's join once the client's conversation is known. */
    private fun waitingRoom(minutes: Int, type: String = "video"): Activity {
        val home = home(minutes, type = type)
        // Waits for the cached conversations, so the waiting room can find the client's chat.
        until { ConversationsManager.cachedRooms.isNotEmpty() }
        // tap returns the activity it starts, and the join button must be shown before the test
        // goes on.
        return tap(home.sessionCard().findViewById(R.id.joinTV)).also { it.waitShown(R.id.join_btn) }
    }

    private fun Activity.screen() = (this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun waitingRoomShowsTheSessionAndJoinFetchesItsRoom() {
        val room = waitingRoom(5)
        assertTrue(room is SessionActivity)
        val session = room.intent.getParcelableExtra<Session>("session")!!
        room.shows(R.id.opponent_tv, "Lina M.")
        // A video session is labelled 50 min; the chat test expects 25 min.
        assertEquals("Video session - 50 min", room.text(R.id.format_tv))
        assertTrue(room.text(R.id.date_tv).endsWith(DateFormatter.instance.formatTime(session.start)))
        // The text is passed as the failure message, so a mismatch shows what was on screen.
        assertTrue(room.text(R.id.starts_in_tv), room.text(R.id.starts_in_tv).matches(startsSoon))
        assertTrue(room.findViewById<View>(R.id.join_btn).isEnabled)
        assertFalse(room.findViewById<View>(R.id.message_tv).isShown)

        tap(room.findViewById(R.id.join_btn))
        until { room.screen() is TherapistVideoSessionFragment }
        val settings = room.screen()!!.requireArguments().getParcelable<RoomSettings>("room_settings")!!
        // The room name is built from the session id.
        assertEquals("session-${session.id}", settings.roomConfigs.roomId)
        // The backend confirms that the access token was issued for this room.
        assertTrue(Backend.acceptsVideoToken(settings.roomConfigs.roomId, settings.roomConfigs.accessToken))
        assertTrue(settings.micEnabled && settings.videoEnabled)
    }

    @Test
    fun joinBeforeTheFiveMinuteWindowIsDisabled() {
        val room = waitingRoom(10)
        assertFalse(room.findViewById<View>(R.id.join_btn).isEnabled)
        room.shows(R.id.message_tv, "You can join five minutes before the session starts")
        val startsIn = room.text(R.id.starts_in_tv)
        // Ten minutes ahead, the countdown reads between 05:00 and 10:00, for example 09:59, which
        // is outside the join window.
        assertTrue(startsIn, startsIn.matches(Regex("Session starts in (0[5-9]:\\d\\d|10:00)")))
        // The view model counts down each second; join stays off
        until { room.text(R.id.starts_in_tv) != startsIn }
        assertFalse(room.findViewById<View>(R.id.join_btn).isEnabled)
    }

    @Test
    fun aRoomCallTheBackendRefusesShowsItsMessageAndTheRoomStays() {
        val room = waitingRoom(5)
        // Resetting drops the sign-in, so the room call gets the backend's "Unauthenticated."
        // message.
        Backend.reset() // the backend no longer knows the sign-in
        tap(room.findViewById(R.id.join_btn))
        // Searches every visible text in the window, wherever the message is shown.
        until { "Unauthenticated." in texts(room.window.decorView) }
        assertFalse(room.screen() is TherapistVideoSessionFragment)
        assertTrue(room.findViewById<View>(R.id.join_btn).isEnabled)
    }

    @Test
    fun aChatSessionsRoomHasNoCallControlsAndItsChatButtonOpensTheClientsConversation() {
        val room = waitingRoom(5, "chat")
        room.shows(R.id.format_tv, "Chat session - 25 min")
        assertFalse(room.findViewById<View>(R.id.controls_card).isShown)
        val chat = room.startedBy(room.findViewById(R.id.open_chat_btn))!!
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
    }

    /** The video call joined from the waiting room, camera and microphone allowed. */
    private fun joinCall(): Activity {
        // Camera and microphone grants plus a front camera let the call start local video under
        // Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        // Registers the characteristics as camera "1" facing front.
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("1", front)
        val call = waitingRoom(5)
        tap(call.findViewById(R.id.join_btn))
        until { call.screen() is TherapistVideoSessionFragment }
        return call
    }

    /** The client joins the call's room with a token of its own. */
    private fun clientJoins(call: Activity): Room {
        val settings = call.screen()!!.requireArguments().getParcelable<RoomSettings>("room_settings")!!
        // Asks the room endpoint again for the same session, which gives the client a second
        // access token.
        val token = (runBlocking { ApiRepository.getSessionRoom(settings.session.id) } as ApiResult.Success).data.accessToken
        // A Proxy whose callbacks all return null; the test reads the Room's state directly
        // instead of listening.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Room.Listener::class.java)) { _, _, _ -> null } as Room.Listener
        // Connects to the same room name as the call.
        return Video.connect(app, ConnectOptions.Builder(token).roomName(settings.roomConfigs.roomId).build(), listener)
    }

    @Test
    fun videoCallConnectsAndItsControlsWork() {
        val call = joinCall()
        call.shows(R.id.msg_tv, "Waiting for Lina M.")
        // Before the client joins, the timer shows the countdown in the startsSoon form.
        assertTrue(call.text(R.id.session_timer_tv), call.text(R.id.session_timer_tv).matches(startsSoon))

        // Each side sees the other
        val client = clientJoins(call)
        call.shows(R.id.msg_tv, "Lina M.")
        // single holds only if the therapist is the client's only remote participant, with exactly
        // one video track.
        val therapistVideo = client.remoteParticipants.single().remoteVideoTracks.single()
        assertTrue(therapistVideo.isTrackEnabled)

        tap(call.findViewById(R.id.video_btn))
        tap(call.findViewById(R.id.mic_btn))
        // Turning video off disables the track the client receives.
        assertFalse(therapistVideo.isTrackEnabled)
        assertEquals("Video off", call.text(R.id.video_btn))
        assertEquals("Sound off", call.text(R.id.mic_btn))
        // hint_tv appears once video and microphone are both off.
        assertTrue(call.findViewById<View>(R.id.hint_tv).isShown)

        tap(call.findViewById(R.id.end_btn))
        assertTrue(call.isFinishing)
        // Ending the call leaves the room, so the client has no remote participant left.
        assertTrue(client.remoteParticipants.isEmpty())
    }

    @Test
    fun aCallScreenThatIsClosedLeavesTheRoomAndStopsListeningForHeadsets() {
        val call = joinCall()
        val client = clientJoins(call)
        call.shows(R.id.msg_tv, "Lina M.")
        call.finish()
        // Finishes and then destroys the activity, so its onDestroy runs as it would when the
        // system tears the screen down.
        AppRun.destroy(call)
        until { client.remoteParticipants.isEmpty() }
        // No registered receiver may still listen for ACTION_HEADSET_PLUG after the screen is
        // destroyed.
        assertTrue(shadowOf(app).registeredReceivers.none { it.intentFilter.hasAction(Intent.ACTION_HEADSET_PLUG) })
    }

    @Test
    fun clientDetailsListTheClientsAnswers() {
        // Each pair is the answer key copied into the session and texts that must appear among its
        // details; the second set mixes Arabic and English text.
        for ((answers, shown) in listOf(
            "symptoms" to listOf("Anxiety", "Worried", "Avoiding people", "Poor sleep", "25-34", "English"),
            "first_matching_symptoms" to listOf("Lina M.", "25-34", "قلق", "Trouble focusing"),
        )) {
            // Tapping the card body rather than join opens the session screen at the client's
            // details.
            val details = tap(home(10, answers).sessionCard().findViewById(R.id.session_holder))
            until { details.screen() is ClientSymptomsFragment }
            val list = details.findViewById<RecyclerView>(R.id.recycler)
            until { list.adapter != null }
            // Collects the texts of every row, each scrolled into view in turn, since rows off
            // screen have no views.
            val all = (0 until list.adapter!!.itemCount).flatMap { texts(list.row(it)) }
            assertTrue("$all", all.containsAll(shown))
        }
    }
}
