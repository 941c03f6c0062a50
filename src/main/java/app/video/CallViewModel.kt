/*
 * Runs one side of a Twilio Video call for a session screen and exposes its state as LiveData.
 * startRoomConnectProcess must be called first: it sets the camera manager and builds the
 * microphone and camera tracks, where permissions allow, then joins the room. Room and
 * remote-participant callbacks then refresh the header, avatar and remote video, while the mic,
 * video, collapse and flip handlers change local tracks and preview visibility. A main-thread
 * handler rewrites the session countdown every second once startTimer is called. The room, tracks,
 * capturer and current camera id are shared by all of these paths, and onCleared releases them.
 * Subclasses supply the opponent's name.
 */
package app.video

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.notifyEvent
import androidx.core.content.ContextCompat
import app.model.SessionRoomConfigs
import com.google.firebase.crashlytics.FirebaseCrashlytics as ErrorReporter
import com.quavolin.ayadidoctor.ui.common.SingleLiveEvent
import app.viewmodel2.BaseViewModel
import com.quavolin.ayadidoctor.R
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import tvi.webrtc.Camera2Capturer
import tvi.webrtc.CameraVideoCapturer
import java.util.Date
import java.util.concurrent.TimeUnit

abstract class CallViewModel(private val sessionRoomConfigs: SessionRoomConfigs) : BaseViewModel() {
    /**
     * Bound to the main looper, so every timer tick, and each updateTimer call, runs on the UI
     * thread.
     */
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Assigned only by startTimer; onCleared checks isInitialized because the timer may never have
     * been started.
     */
    private lateinit var timerRunnable: Runnable

    /**
     * Set in startRoomConnectProcess; getFrontCameraId and getNewCameraId read it, so neither may
     * run before that call.
     */
    private lateinit var cameraManager: CameraManager
    /**
     * Id of the camera the capturer was opened on or last switched to; getNewCameraId uses it to
     * choose a different one.
     */
    private var currentCameraId: String? = null

    private var room: Room? = null

    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null

    private var cameraCapture: Camera2Capturer? = null

    companion object {
        /**
         * Public key for the room settings; nothing in this class reads it.
         */
        const val ROOM_SETTINGS_KEY = "room_settings"
        /**
         * Period between countdown refreshes; each tick re-posts itself with this delay.
         */
        private const val TIMER_UPDATE_INTERVAL_MS = 1_000L
        private const val TAG = "m3.b"
    }

    /**
     * Picks one of three texts from the current time, posts it, then schedules the next tick.
     * Rescheduling happens on every branch, including the ended one, so the loop continues until
     * onCleared removes the callback.
     */
    private fun updateTimer(
        context: Context,
        startTime: Date,
        endTime: Date,
    ) {
        val timeToSessionStart = startTime.time - System.currentTimeMillis()
        val timeToSessionEnd = endTime.time - System.currentTimeMillis()

        val timerText: String

        // Example: a start 90,000 ms away gives "session starts in" with 01:30; once start has
        // passed, the remaining time to end is shown instead.
        if (timeToSessionStart > 0) {
            timerText = context.getString(
                R.string.session_starts_in,
                formatTime(timeToSessionStart)
            )
        } else if (timeToSessionEnd > 0) {
            timerText = context.getString(
                R.string.session_ends_in,
                formatTime(timeToSessionEnd)
            )
        } else {
            // Reached on every tick once both differences are zero or negative, so the ended event
            // is sent on each of those ticks.
            _sessionEndedLD.notifyEvent()
            timerText = context.getString(R.string.session_ended)
        }

        _sessionTimerLD.postValue(timerText)

        timerHandler.postDelayed(timerRunnable, TIMER_UPDATE_INTERVAL_MS)
    }

    private fun formatTime(milliseconds: Long): String {
        // Whole minutes, then the seconds left over after those minutes are removed. For 125,000
        // ms that is 2 minutes and 125 − 120 = 5 seconds, giving "02:05". Minutes are not wrapped
        // at 60, so 3,725,000 ms gives "62:05".
        return String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(milliseconds),
            TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(milliseconds)
            )
        )
    }

    /**
     * Creates each local track only if it does not exist yet and only if its permission is
     * granted. A denied permission leaves that track null, and connectToRoom then joins without
     * it. The enable flags set each track's initial on or off state.
     */
    private fun initializeLocalTracks(
        context: Context,
        enableAudio: Boolean,
        enableVideo: Boolean,
    ) {
        // Share your microphone
        if (localAudioTrack == null) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                localAudioTrack = LocalAudioTrack.create(context, enableAudio)
            }
        }
        // Share your camera
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            if (cameraCapture == null) {
                // Tries the front camera first. getFrontCameraId already falls back to another id
                // itself, so this is reached only if the device lists no usable camera at all.
                currentCameraId = getFrontCameraId() ?: getNewCameraId()
                if (currentCameraId == null) {
                    ErrorReporter.getInstance().recordException(Throwable("Can`t find camera id"))
                    // Returns before the video track is built. An audio track created above is
                    // kept.
                    return
                }
                // The capturer is created once and reused. switchCamera changes its camera in
                // place rather than building a new one.
                cameraCapture = Camera2Capturer(
                    context,
                    currentCameraId!!,
                    object : CameraVideoCapturer.CameraEventsHandler {
                        override fun onFirstFrameAvailable() {
                        }

                        override fun onCameraClosed() {
                        }

                        override fun onCameraDisconnected() {
                            ErrorReporter.getInstance().log("onCameraDisconnected")
                        }

                        // Camera errors are both reported and shown to the user; disconnects,
                        // freezes and openings are only logged.
                        override fun onCameraError(errorDescription: String?) {
                            errorDescription?.let {
                                ErrorReporter.getInstance().recordException(Throwable(it))
                                showErrorSnack(it)
                            }
                        }

                        override fun onCameraFreezed(errorDescription: String?) {
                            errorDescription?.let {
                                ErrorReporter.getInstance().log("onCameraFroze: $it")
                            }
                        }

                        override fun onCameraOpening(cameraName: String?) {
                            cameraName?.let { ErrorReporter.getInstance().log(it) }
                        }
                    }
                )
            }

            if (localVideoTrack == null) {
                // The video track needs the capturer, so it stays null when no camera id was
                // found.
                cameraCapture?.let { localVideoTrack = LocalVideoTrack.create(context, enableVideo, it) }
            }
        }
    }

    /**
     * enable returns Unit, so the elvis branch runs only when no audio track exists yet. In that
     * case, and only if a context is given, the track is created (for example, after permission
     * was granted later) and published to the room if one exists. The current video setting is
     * passed so that an existing video track is not changed.
     */
    fun onMicClick(micEnable: Boolean, context: Context? = null) {
        localAudioTrack?.enable(micEnable)
            ?: context?.let {
                initializeLocalTracks(context, micEnable, sessionRoomConfigs.videoEnabled)
                localAudioTrack?.let { room?.localParticipant?.publishTrack(it) }
            }
    }

    fun onVideoClick(videoEnable: Boolean, context: Context? = null) {
        // Visibility is posted before the track is touched, so the buttons follow the requested
        // state even when no track can be made. The preview stays hidden while collapsed.
        _localVideoVisibilityLD.postValue(videoEnable && !localVideoCollapsed)
        _collapseBtnVisibilityLD.postValue(videoEnable)
        _flipBtnVisibilityLD.postValue(videoEnable)

        // As in onMicClick, creation runs only when no video track exists and a context is given.
        localVideoTrack?.enable(videoEnable)
            ?: context?.let {
                initializeLocalTracks(context, sessionRoomConfigs.micEnabled, videoEnable)
                localVideoTrack?.let {
                    room?.localParticipant?.publishTrack(it)
                    // Before the room is connected, onConnected attaches the sink, so this only
                    // covers a track created after joining.
                    if (room?.state == Room.State.CONNECTED) it.addSink(sessionRoomConfigs.localVideoView)
                }
            }
    }

    fun startRoomConnectProcess(context: Context, roomConfigs: SessionRoomConfigs) {
        // Must come before initializeLocalTracks, which reads cameraManager through the camera id
        // lookups.
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        initializeLocalTracks(
            context,
            enableAudio = roomConfigs.micEnabled,
            enableVideo = roomConfigs.videoEnabled
        )

        // Tracks are built first so that connectToRoom can pass them in the connect options.
        connectToRoom(
            context,
            roomConfigs.roomId,
            roomConfigs.accessToken
        )
    }

    /**
     * Every room event refreshes the header through updateRoomInfo. Connect failure and disconnect
     * also tear down the local tracks.
     */
    private val roomListener = object : Room.Listener {
        override fun onConnected(room: Room) {
            updateRoomInfo(room)

            // Share your local video
            localVideoTrack?.addSink(sessionRoomConfigs.localVideoView)
            // Mirrors the preview when the open camera is the one getFrontCameraId reports.
            sessionRoomConfigs.localVideoView.setMirror(currentCameraId == getFrontCameraId())

            // Start listening for remote participants
            room.remoteParticipants.firstOrNull()?.setListener(remoteParticipantListener)
        }

        override fun onReconnected(room: Room) {
            updateRoomInfo(room)

            // Share your local video
            localVideoTrack?.addSink(sessionRoomConfigs.localVideoView)
            sessionRoomConfigs.localVideoView.setMirror(currentCameraId == getFrontCameraId())
        }

        override fun onConnectFailure(room: Room, twilioException: TwilioException) {
            updateRoomInfo(room)
            // Tracks are released and set to null, so a later onMicClick or onVideoClick with a
            // context builds fresh ones.
            localVideoTrack?.release()
            localAudioTrack?.release()
            localVideoTrack = null
            localAudioTrack = null
            ErrorReporter.getInstance().recordException(twilioException)
            twilioException.message?.let { showErrorSnack(it) }
        }

        // Raised while the connection is being restored; the error is reported and shown, and the
        // tracks are kept.
        override fun onReconnecting(room: Room, twilioException: TwilioException) {
            updateRoomInfo(room)
            ErrorReporter.getInstance().recordException(twilioException)
            twilioException.message?.let { showErrorSnack(it) }
        }

        // The exception is null on a normal disconnect, such as after endCall, so only abnormal
        // ends are reported. The tracks are released and callEnded fires in both cases.
        override fun onDisconnected(room: Room, twilioException: TwilioException?) {
            twilioException?.message?.let {
                ErrorReporter.getInstance().recordException(twilioException)
                showErrorSnack(it)
            }
            localVideoTrack?.release()
            localAudioTrack?.release()
            _callEndedLD.notifyEvent()
        }

        override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
            updateRoomInfo(room)
            // Each newly joined participant gets the shared listener so that its track events
            // reach the screen.
            remoteParticipant.setListener(remoteParticipantListener)
        }

        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
            updateRoomInfo(room)
        }

        override fun onRecordingStarted(room: Room) {
            updateRoomInfo(room)
        }

        override fun onRecordingStopped(room: Room) {
            updateRoomInfo(room)
        }
    }

    /**
     * A single listener shared by all participants. Each callback refreshes from the room field,
     * not from the participant passed in, and failures are also reported and shown.
     */
    private val remoteParticipantListener = object : RemoteParticipant.Listener {
        override fun onAudioTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
        ) {
            updateRoomInfo(room)
        }

        override fun onAudioTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack,
        ) {
            updateRoomInfo(room)
        }

        override fun onAudioTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack,
        ) {
            updateRoomInfo(room)
        }

        override fun onAudioTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            twilioException: TwilioException,
        ) {
            updateRoomInfo(room)
            ErrorReporter.getInstance().recordException(twilioException)
            twilioException.message?.let { showErrorSnack(it) }
        }

        override fun onAudioTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
        ) {
            updateRoomInfo(room)
        }

        override fun onAudioTrackEnabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
        ) {
            updateRoomInfo(room)
        }

        override fun onAudioTrackDisabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
        ) {
            updateRoomInfo(room)
        }

        override fun onVideoTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
        ) {
            updateRoomInfo(room)
        }

        override fun onVideoTrackDisabled(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
        ) {
            updateRoomInfo(room)
        }

        override fun onVideoTrackEnabled(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
        ) {
            updateRoomInfo(room)
        }

        override fun onVideoTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack,
        ) {
            // Renders the remote participant's video into the configured remote view.
            remoteVideoTrack.addSink(sessionRoomConfigs.remoteVideoView)

            updateRoomInfo(room)
        }

        override fun onVideoTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            twilioException: TwilioException,
        ) {
            updateRoomInfo(room)
            ErrorReporter.getInstance().recordException(twilioException)
            twilioException.message?.let { showErrorSnack(it) }
        }

        override fun onVideoTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
        ) {
            updateRoomInfo(room)
        }

        override fun onVideoTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack,
        ) {
            updateRoomInfo(room)
        }

        override fun onDataTrackPublished(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
        ) {
            updateRoomInfo(room)
        }

        override fun onDataTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            remoteDataTrack: RemoteDataTrack,
        ) {
            updateRoomInfo(room)
        }

        override fun onDataTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            remoteDataTrack: RemoteDataTrack,
        ) {
            updateRoomInfo(room)
        }

        override fun onDataTrackSubscriptionFailed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            twilioException: TwilioException,
        ) {
            updateRoomInfo(room)
            ErrorReporter.getInstance().recordException(twilioException)
            twilioException.message?.let { showErrorSnack(it) }
        }

        override fun onDataTrackUnpublished(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
        ) {
            updateRoomInfo(room)
        }
    }

    /**
     * Lists are empty when a track could not be created, and the room is then joined without that
     * media.
     */
    private fun connectToRoom(context: Context, roomName: String, accessToken: String) {
        val audioTracks: MutableList<LocalAudioTrack> = ArrayList()
        localAudioTrack?.let { audioTracks.add(it) }

        val videoTracks: MutableList<LocalVideoTrack> = ArrayList()
        localVideoTrack?.let { videoTracks.add(it) }

        val connectOptions = ConnectOptions.Builder(accessToken)
            .roomName(roomName)
            .audioTracks(audioTracks)
            .videoTracks(videoTracks)
            .build()

        // connect returns the Room at once; the outcome arrives later through roomListener, which
        // is why room may not be connected yet.
        room = Video.connect(context, connectOptions, roomListener)
    }

    /**
     * Shared with onVideoClick, so turning video back on keeps the preview hidden if it was
     * collapsed.
     */
    var localVideoCollapsed = false

    open fun onExpandCollapseClick() {
        collapseExpandLocalVideo()
    }

    open fun onLocalVideoClick() {
        collapseExpandLocalVideo()
    }

    /**
     * Flips the state and posts both the collapsed flag and the inverse preview visibility.
     */
    private fun collapseExpandLocalVideo() {
        localVideoCollapsed = !localVideoCollapsed

        _isLocalVideoCollapsedLD.postValue(localVideoCollapsed)
        _localVideoVisibilityLD.postValue(!localVideoCollapsed)
    }

    /**
     * Asks the capturer to move to the next camera id. The mirror setting is updated from the
     * switch callback, while currentCameraId is updated straight after the request, without
     * waiting for that callback.
     */
    fun switchCamera() {
        val newCameraId = getNewCameraId()
        if (newCameraId == null) {
            ErrorReporter.getInstance().recordException(Throwable("Can`t find new camera id to switch"))
            return
        }

        cameraCapture?.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
            override fun onCameraSwitchDone(isFrontFacing: Boolean) {
                sessionRoomConfigs.localVideoView.setMirror(isFrontFacing)
            }

            override fun onCameraSwitchError(error: String?) {
                error?.let {
                    ErrorReporter.getInstance().recordException(Throwable(error))
                    showErrorSnack(error)
                }
            }
        }, newCameraId)

        currentCameraId = newCameraId
    }

    /**
     * Returns the first id whose lens faces front. With no front lens it falls back to
     * getNewCameraId.
     */
    private fun getFrontCameraId(): String? {
        for (cameraId in cameraManager.cameraIdList) {
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            if (characteristics.get(CameraCharacteristics.LENS_FACING) ==
                CameraCharacteristics.LENS_FACING_FRONT
            ) {
                return cameraId
            }
        }

        return getNewCameraId()
    }

    private fun getNewCameraId(): String? {
        // First id in list order that differs from the current one. With ids ["0","1"] and current
        // "0" it returns "1", and with current "1" it returns "0". When no camera is set yet it
        // returns the first id.
        return cameraManager.cameraIdList.firstOrNull { it != currentCameraId }
    }

    /**
     * With no remote participants, or no room, it shows the waiting message and avatar and hides
     * the top name. Otherwise it looks only at the first participant's first video track.
     */
    open fun updateRoomInfo(room: Room?) {
        val participants = room?.remoteParticipants
        val noParticipant = participants.isNullOrEmpty()

        val topName = getOpponentName()

        _topNameLD.postValue(topName)

        if (noParticipant) {
            topName?.let { _showWaitingForLD.postValue(it) }
            _msgAndAvatarVisibilityLD.postValue(true)
            _topNameVisibilityLD.postValue(false)
        } else {
            // Example: a participant whose first video track is disabled, or who has none, gives
            // false, so the avatar is shown and the top name is hidden.
            val videoTrackPublished =
                room?.remoteParticipants?.firstOrNull()?.remoteVideoTracks?.firstOrNull()?.isTrackEnabled
                    ?: false

            topName?.let { _showNameLD.postValue(it) }
            _msgAndAvatarVisibilityLD.postValue(!videoTrackPublished)
            _topNameVisibilityLD.postValue(videoTrackPublished)
        }
    }

    /**
     * Supplied by the subclass; a null name skips the waiting and name posts but is still posted
     * to topNameLD.
     */
    abstract fun getOpponentName(): String?

    private val _callEndedLD = SingleLiveEvent<Unit>()
    /**
     * One-shot event fired from onDisconnected.
     */
    val callEndedLD: LiveData<Unit> = _callEndedLD

    private val _isVideoEnabledLD = SingleLiveEvent<Boolean>()
    val isVideoEnabledLD: LiveData<Boolean> = _isVideoEnabledLD

    private val _isMicEnabledLD = SingleLiveEvent<Boolean>()
    val isMicEnabledLD: LiveData<Boolean> = _isMicEnabledLD

    /**
     * Countdown text written once a second by updateTimer.
     */
    private val _sessionTimerLD = MutableLiveData<String>()
    val sessionTimerLD: LiveData<String> = _sessionTimerLD

    private val _topNameVisibilityLD = MutableLiveData<Boolean>()
    val topNameVisibilityLD: LiveData<Boolean> = _topNameVisibilityLD

    private val _topNameLD = MutableLiveData<String>()
    val topNameLD: LiveData<String> = _topNameLD

    /**
     * Carries the opponent's name while nobody else is in the room; showNameLD carries it once
     * someone is.
     */
    private val _showWaitingForLD = MutableLiveData<String>()
    val showWaitingForLD: LiveData<String> = _showWaitingForLD

    private val _showNameLD = MutableLiveData<String>()
    val showNameLD: LiveData<String> = _showNameLD

    private val _msgAndAvatarVisibilityLD = MutableLiveData<Boolean>()
    val msgAndAvatarVisibilityLD: LiveData<Boolean> = _msgAndAvatarVisibilityLD

    /**
     * One-shot event sent from updateTimer after the end time has passed.
     */
    private val _sessionEndedLD = SingleLiveEvent<Unit>()
    val sessionEndedLD: LiveData<Unit> = _sessionEndedLD

    private val _isLocalVideoCollapsedLD = MutableLiveData<Boolean>()
    val isLocalVideoCollapsedLD: LiveData<Boolean> = _isLocalVideoCollapsedLD

    private val _collapseBtnVisibilityLD = MutableLiveData<Boolean>()
    val collapseBtnVisibilityLD: LiveData<Boolean> = _collapseBtnVisibilityLD

    private val _localVideoVisibilityLD = MutableLiveData<Boolean>()
    val localVideoVisibilityLD: LiveData<Boolean> = _localVideoVisibilityLD

    private val _flipBtnVisibilityLD = MutableLiveData<Boolean>()
    val flipBtnVisibilityLD: LiveData<Boolean> = _flipBtnVisibilityLD

    /**
     * Must stay after the LiveData declarations above, because Kotlin runs initializers in textual
     * order. postValue delivers these starting states on the main thread later.
     */
    init {
        _isVideoEnabledLD.postValue(sessionRoomConfigs.videoEnabled)
        _localVideoVisibilityLD.postValue(sessionRoomConfigs.videoEnabled)
        _collapseBtnVisibilityLD.postValue(sessionRoomConfigs.videoEnabled)
        _flipBtnVisibilityLD.postValue(sessionRoomConfigs.videoEnabled)
        _isLocalVideoCollapsedLD.postValue(localVideoCollapsed)
        _isMicEnabledLD.postValue(sessionRoomConfigs.micEnabled)
    }

    override fun onCleared() {
        super.onCleared()
        // The timer may never have been started, and reading an unset lateinit field would throw.
        if (::timerRunnable.isInitialized) {
            timerHandler.removeCallbacks(timerRunnable)
        }
        // Disconnects before releasing the tracks; releasing them again after onDisconnected is
        // left to the track library.
        room?.disconnect()
        localAudioTrack?.release()
        localVideoTrack?.release()
    }

    fun endCall() {
        // Teardown and the callEnded event come later through onDisconnected.
        room?.disconnect()
    }

    fun startTimer(context: Context, startDate: Date, endDate: Date) {
        // The runnable captures these dates; updateTimer re-posts whichever runnable the field
        // holds at that moment.
        timerRunnable = Runnable {
            updateTimer(context, startDate, endDate)
        }
        // A zero delay shows the first text at once instead of after one interval.
        timerHandler.postDelayed(timerRunnable, 0)
    }
}
