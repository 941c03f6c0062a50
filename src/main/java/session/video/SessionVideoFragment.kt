/*
 * Runs the video-call screen on top of a CallViewModel supplied by a subclass, and keeps the
 * device audio set up for voice for as long as the fragment exists. onCreate saves the audio mode
 * and speakerphone state, requests transient focus and listens for wired headset plugs; onDestroy
 * undoes all of this in reverse. Button taps go through runtime permission checks before they
 * toggle the mic or camera and report the new state to the view model. LiveData observers then
 * push view-model state back into the views. Mic and camera are switched off in onStop and
 * switched back on in onResume when the saved flags ask for it.
 */
package session.video

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.core.view.updateLayoutParams
import androidx.transition.TransitionManager
import app.extensions.showEndCallDialog
import app.extensions.showToastById
import app.ui.BaseFragment
import app.util.getDimensionPixelSize
import app.util.setStartDrawable
import app.util2.DebouncedClickListener
import app.video.CallViewModel
import com.quavolin.ayadidoctor.R
import com.quavolin.shared.databinding.FragmentSessionVideoBinding
import com.twilio.video.VideoScaleType

abstract class SessionVideoFragment
    : BaseFragment<FragmentSessionVideoBinding>(FragmentSessionVideoBinding::class.java) {

    // When the user grants RECORD_AUDIO, the result toggles the mic button itself, because the tap
    // that asked for permission did nothing.
    private val micResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onMicPermissionResult(isGranted)
        }

    private val videoResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onVideoPermissionResult(isGranted)
        }

    abstract override val viewModel: CallViewModel

    // Set from saved state or from the buttons' checked state, and read in onResume to turn mic
    // and video back on after onStop turned them off.
    private var shouldEnableMic = false
    private var shouldEnableVideo = false
    private lateinit var headsetBroadcast: BroadcastReceiver
    private lateinit var audioManager: AudioManager
    // Kept only on API 26 and above, so onDestroy can give up the exact request it made.
    private var focusRequest: AudioFocusRequest? = null
    // The same listener instance is passed when focus is requested and when it is abandoned before
    // API 26, because the old abandon call matches requests by listener.
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { }
    // Snapshot of the audio mode and speakerphone state taken before this screen changes them,
    // restored in onDestroy.
    private var previousAudioMode = AudioManager.MODE_NORMAL
    private var previousSpeakerphoneOn = false

    companion object {
        private const val LOCAL_VIDEO_ENABLED_KEY = "video_enabled"
        private const val LOCAL_MIC_ENABLED_KEY = "mic_enabled"
        /**
         * Passed to every DebouncedClickListener on the call controls.
         */
        private const val CLICK_INTERVAL = 500
    }

    //Sets fragment transparent status bar
    override val isStatusBarLight: Boolean
        get() = false
    override val statusBarColorRes: Int
        get() = R.color.transparent

    //Sets fragment transparent navigation bar
    override val isNavigationBarLight: Boolean
        get() = false
    override val navigationBarColorRes: Int
        get() = R.color.transparent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The previous state must be read before requestAudioFocus switches the mode to
        // MODE_IN_COMMUNICATION, or onDestroy would restore the call mode.
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        previousAudioMode = audioManager.mode
        previousSpeakerphoneOn = audioManager.isSpeakerphoneOn
        // Uses the loudspeaker unless a wired headset or headphones are already plugged in; the
        // headset receiver takes over later changes.
        audioManager.isSpeakerphoneOn = !isHeadsetOn()
        requestAudioFocus()
        initHeadsetBroadcast()
        // Whatever the dialog itself does, confirming it ends the call through the view model.
        requireActivity().showEndCallDialog(this@SessionVideoFragment) {
            viewModel.endCall()
        }
    }

    @Suppress("DEPRECATION")
    override fun onDestroy() {
        // The receiver is unregistered and focus released before super so that nothing keeps
        // routing audio after the screen is gone.
        requireActivity().unregisterReceiver(headsetBroadcast)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            audioManager.abandonAudioFocus(focusChangeListener)
        }
        audioManager.mode = previousAudioMode
        audioManager.isSpeakerphoneOn = previousSpeakerphoneOn
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        initObservers()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle on a fresh start resets both flags to false, so onResume does not enable
        // anything on its own.
        shouldEnableMic = savedInstanceState?.getBoolean(LOCAL_MIC_ENABLED_KEY) ?: false
        shouldEnableVideo = savedInstanceState?.getBoolean(LOCAL_VIDEO_ENABLED_KEY) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Records what the user actually has on at save time, so the flags match the buttons
        // rather than older values.
        shouldEnableMic = binding.micButton.isChecked
        shouldEnableVideo = binding.videoButton.isChecked
        outState.putBoolean(LOCAL_VIDEO_ENABLED_KEY, shouldEnableVideo)
        outState.putBoolean(LOCAL_MIC_ENABLED_KEY, shouldEnableMic)
    }

    override fun onResume() {
        super.onResume()
        if (shouldEnableVideo) {
            // Called with no context, unlike the toggle path after a permission grant.
            viewModel.onVideoClick(true)
        }
        if (shouldEnableMic) {
            viewModel.onMicClick(true)
        }
        // Lets the layout draw behind the navigation bar; the insets listener then moves the
        // guidelines so controls stay clear of the system bars.
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    override fun onStop() {
        super.onStop()
        // Camera and mic are released whenever the screen is not visible; onResume decides whether
        // to turn them back on.
        viewModel.onVideoClick(false)
        viewModel.onMicClick(false)
    }

    private fun initListeners() {
        // Keeps the content between the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            binding.topGuideline.setGuidelineBegin(windowInsets.systemWindowInsetTop)
            // Returning the insets unconsumed leaves them available to other views.
            binding.bottomGuideline.setGuidelineEnd(windowInsets.systemWindowInsetBottom)
            windowInsets
        }

        binding.backButton.setOnClickListener(DebouncedClickListener(CLICK_INTERVAL) { viewModel.endCall() })

        binding.endButton.setOnClickListener(DebouncedClickListener(CLICK_INTERVAL) {
            viewModel.endCall()
        })

        binding.flipButton.setOnClickListener(DebouncedClickListener(CLICK_INTERVAL) {
            // Needs video on and camera permission. Without permission this launches the camera
            // request, and a grant toggles the video button, not the camera direction.
            if (binding.videoButton.isChecked && checkCameraPermission())
                viewModel.switchCamera()
        })

        binding.micButton.setOnClickListener(DebouncedClickListener(CLICK_INTERVAL) {
            // If permission is missing, the check starts the request and returns false, so the
            // toggle waits for onMicPermissionResult.
            if (checkMicPermission())
                toggleMicBtn()
        })

        binding.videoButton.setOnClickListener(DebouncedClickListener(CLICK_INTERVAL) {
            if (checkCameraPermission())
                toggleCameraBtn()
        })

        binding.expandCollapseSecondaryVideoTv.setOnClickListener {
            viewModel.onExpandCollapseClick()
        }

        binding.secondaryVideoView.setOnClickListener {
            viewModel.onLocalVideoClick()
        }
    }

    private fun initViews() {
        binding.root.keepScreenOn = true

        binding.primaryVideoView.apply {
            // The local preview sits in a media overlay above the full-screen remote view, so both
            // surfaces stay visible where they overlap.
            setZOrderMediaOverlay(false)
            setEnableHardwareScaler(true)
            setVideoScaleType(VideoScaleType.ASPECT_FILL)
        }

        binding.secondaryVideoView.apply {
            setZOrderMediaOverlay(true)
            setEnableHardwareScaler(true)
            setVideoScaleType(VideoScaleType.ASPECT_FILL)
        }
    }

    private fun initObservers() {
        // Observers are tied to viewLifecycleOwner so they stop with the view, not with the
        // fragment.
        viewModel.isMicEnabledLD.observe(viewLifecycleOwner) {
            onMicEnabledChanged(it)
        }

        viewModel.isVideoEnabledLD.observe(viewLifecycleOwner) {
            onVideoEnabledChanged(it)
        }

        viewModel.localVideoVisibilityLD.observe(viewLifecycleOwner) {
            onSecondaryVideoVisibilityChanged(it)
        }

        viewModel.flipBtnVisibilityLD.observe(viewLifecycleOwner) {
            onFlipButtonVisibilityChanged(it)
        }

        viewModel.collapseBtnVisibilityLD.observe(viewLifecycleOwner) {
            onExpandCollapseVisibilityChanged(it)
        }

        viewModel.callEndedLD.observe(viewLifecycleOwner) {
            onCallEnded()
        }

        // The timer text arrives through onTopNameChanged, which also makes the timer visible on
        // its first value.
        viewModel.sessionTimerLD.observe(viewLifecycleOwner) {
            onTopNameChanged(it)
        }

        viewModel.topNameVisibilityLD.observe(viewLifecycleOwner) {
            onNameVisibilityChanged(it)
        }

        viewModel.topNameLD.observe(viewLifecycleOwner) {
            bindNameText(it)
        }

        viewModel.showWaitingForLD.observe(viewLifecycleOwner) {
            onWaitingForChanged(it)
        }

        viewModel.showNameLD.observe(viewLifecycleOwner) {
            onMessageTextChanged(it)
        }

        viewModel.msgAndAvatarVisibilityLD.observe(viewLifecycleOwner) {
            onMessageAndAvatarVisibilityChanged(it)
        }

        viewModel.sessionEndedLD.observe(viewLifecycleOwner) {
            tintTopNameRed()
        }

        viewModel.isLocalVideoCollapsedLD.observe(viewLifecycleOwner) { collapsed ->
            onLocalVideoCollapsedChanged(collapsed)
        }
    }

    // Collapsed shows the text "you" with an up icon and padding, pinned only to the top and end
    // of the card. Expanded clears the text and padding and constrains the label to all four card
    // edges.
    private fun onLocalVideoCollapsedChanged(collapsed: Boolean) {
        val context = requireContext()
        val iconId = if (collapsed) R.drawable.ic_expand_up else R.drawable.ic_expand_down
        val iconColor = ContextCompat.getColor(context, R.color.greyscale_dark)
        val startIcon = ContextCompat.getDrawable(context, iconId)!!.apply {
            setTint(iconColor)
        }

        val text = if (collapsed) getString(R.string.you) else ""
        binding.expandCollapseSecondaryVideoTv.apply {
            this.text = text
            setStartDrawable(startIcon)
            if (collapsed) {
                setPadding(
                    0,
                    getDimensionPixelSize(R.dimen.fragment_padding_extra_small),
                    getDimensionPixelSize(R.dimen.fragment_padding_less_half),
                    getDimensionPixelSize(R.dimen.fragment_padding_extra_small),
                )
            } else {
                setPadding(0)
            }
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = binding.secondaryVideoCard.id
                endToEnd = binding.secondaryVideoCard.id
                // NO_ID drops the bottom and start constraints, so the collapsed label stays in
                // the card's top-end corner instead of stretching over it.
                bottomToBottom = if (collapsed) View.NO_ID else binding.secondaryVideoCard.id
                startToStart = if (collapsed) View.NO_ID else binding.secondaryVideoCard.id
            }
        }

        // Asks the root to animate the next layout change with an AutoTransition.
        TransitionManager.beginDelayedTransition(binding.root, androidx.transition.AutoTransition())
    }

    private fun onTopNameChanged(it: String?) {
        binding.sessionTimerText.apply {
            text = it
            isVisible = true
        }
    }

    private fun onNameVisibilityChanged(it: Boolean) {
        binding.nameTv.isVisible = it
    }

    private fun bindNameText(it: String?) {
        binding.nameTv.text = it
    }

    private fun onWaitingForChanged(it: String?) {
        // The observed value is formatted into the waiting_for string resource, for example a name
        // filling its placeholder.
        binding.msgTv.text = getString(R.string.waiting_for, it)
    }

    private fun onMessageTextChanged(it: String?) {
        binding.msgTv.text = it
    }

    // The message and avatar and the remote video are shown one at a time: true shows the message
    // and avatar and hides the primary video.
    private fun onMessageAndAvatarVisibilityChanged(it: Boolean) {
        binding.msgTv.isVisible = it
        binding.avatarIv.isVisible = it
        binding.primaryVideoView.isVisible = !it
    }

    // Fired by sessionEndedLD; only the timer's background tint changes, its text is left as is.
    private fun tintTopNameRed() {
        binding.sessionTimerText.backgroundTintList =
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.red
            )
    }

    private fun onMicEnabledChanged(micEnabled: Boolean) {
        binding.micButton.isChecked = micEnabled
        // The hint is visible exactly when the mic is off, the same rule toggleMicBtn applies.
        binding.hintTv.isVisible = micEnabled.not()
    }

    private fun onVideoEnabledChanged(videoEnabled: Boolean) {
        binding.videoButton.isChecked = videoEnabled
    }

    private fun onSecondaryVideoVisibilityChanged(it: Boolean) {
        binding.secondaryVideoView.isVisible = it
    }

    private fun onFlipButtonVisibilityChanged(it: Boolean) {
        // INVISIBLE rather than GONE keeps the flip button's space in the layout, so neighbouring
        // controls do not shift.
        binding.flipButton.visibility = if (it) View.VISIBLE else View.INVISIBLE
    }

    private fun onExpandCollapseVisibilityChanged(it: Boolean) {
        binding.expandCollapseSecondaryVideoTv.isVisible = it
    }

    private fun onCallEnded() {
        requireActivity().finish()
    }

    private fun getAudioBtnTitle(checked: Boolean) = if (checked) getString(R.string.sound_on)
    else getString(R.string.sound_off)

    private fun getVideoBtnTitle(checked: Boolean) = if (checked) getString(R.string.video_on)
    else getString(R.string.video_off)

    // Only wired headphones and headsets count; any other output device, Bluetooth included,
    // leaves this false and the speaker on.
    private fun isHeadsetOn(): Boolean {
        val audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        for (deviceInfo in audioDevices) {
            if (deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                || deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
            )
                return true
        }
        return false
    }

    @Suppress("DEPRECATION")
    private fun initHeadsetBroadcast() {
        headsetBroadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // ACTION_HEADSET_PLUG sends "state" 0 on unplug and 1 on plug. Unplugging turns
                // the speaker on and plugging turns it off; a missing extra gives -1 and changes
                // nothing.
                if (intent!!.action.equals(Intent.ACTION_HEADSET_PLUG, ignoreCase = false)) {
                    when (intent.getIntExtra("state", -1)) {
                        0 -> audioManager.isSpeakerphoneOn = true
                        1 -> audioManager.isSpeakerphoneOn = false
                    }
                }
            }
        }
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as
        // long as the fragment.
        requireActivity().registerReceiver(
            headsetBroadcast,
            IntentFilter(Intent.ACTION_HEADSET_PLUG)
        )
    }

    @Suppress("DEPRECATION")
    private fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above focus is requested with voice-communication attributes and may
            // be granted later; older versions use the stream-based call with the same gain type.
            val mFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).run {
                    setAudioAttributes(AudioAttributes.Builder().run {
                        setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        build()
                    })
                    setAcceptsDelayedFocusGain(true)
                    setOnAudioFocusChangeListener(focusChangeListener)
                    build()
                }
            focusRequest = mFocusRequest
            audioManager.requestAudioFocus(mFocusRequest)
        } else {
            audioManager.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
        // Set after focus is requested whichever branch ran; onDestroy restores the saved mode.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
    }

    // Returns true only if permission is already granted. Otherwise it starts the request and
    // returns false, and the follow-up happens in onVideoPermissionResult.
    fun checkCameraPermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            videoResultLauncher.launch(Manifest.permission.CAMERA)
            false
        }
    }

    private fun checkMicPermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            micResultLauncher.launch(Manifest.permission.RECORD_AUDIO)
            false
        }
    }

    private fun onMicPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // The host context is passed on only on this path; normal taps call the toggle without
            // one.
            toggleMicBtn(context)
        } else {
            requireActivity().showToastById(R.string.mic_permission)
        }
    }

    private fun onVideoPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            toggleCameraBtn(context)
        } else {
            requireActivity().showToastById(R.string.camera_permission)
        }
    }

    // Flips the checked state first, so the title and the view-model call both use the new value;
    // for example, an unchecked button becomes checked and sends true.
    private fun toggleCameraBtn(context: Context? = null) {
        binding.videoButton.apply {
            isChecked = !isChecked
            text = getVideoBtnTitle(isChecked)
            viewModel.onVideoClick(isChecked, context)
        }
    }

    private fun toggleMicBtn(context: Context? = null) {
        binding.micButton.apply {
            isChecked = !isChecked
            text = getAudioBtnTitle(isChecked)
            viewModel.onMicClick(isChecked, context)
        }
        // Read after the toggle, so the hint shows only when the mic has just been turned off.
        binding.hintTv.isVisible = binding.micButton.isChecked.not()
    }
}
