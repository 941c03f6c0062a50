/*
 * Shows a therapist's waiting room for one session before it starts, on top of the shared
 * waiting-room base class. showInstance passes the session in the arguments and puts the fragment
 * on the back stack. Once the view exists, the fragment resets the view model's UI state, then
 * wires observers and click listeners. Clicks only forward the audio and video toggle states to
 * the view model, and its LiveData events decide which screen opens next. An activity-scoped
 * SessionViewModel is shared with other screens and can ask for a rejoin attempt here.
 */
package com.quavolin.ayadidoctor.ui.fragment.session

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.model.SimpleListItem
import app.util.setupBackHandler
import app.util2.SnackbarHelper
import app.waitingroom.BaseWaitingRoomFragment
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.entity.Session
import com.quavolin.ayadidoctor.data.entity.response.ConversationRoom
import com.quavolin.ayadidoctor.ui.activity.chat.ChatActivity
import com.quavolin.ayadidoctor.utils.ConversationsManager
import com.quavolin.ayadidoctor.utils.trackEvent
import com.quavolin.ayadidoctor.vm.session.SessionViewModel
import com.quavolin.ayadidoctor.vm.session.TherapistWaitingRoomViewModel
import com.quavolin.shared.enums.SessionType
import org.json.JSONObject

class TherapistWaitingRoomFragment : BaseWaitingRoomFragment<ConversationRoom>() {

    companion object {
        val TAG: String = TherapistWaitingRoomFragment::class.java.name

        fun showInstance(fm: FragmentManager, session: Session) {
            val fragment = TherapistWaitingRoomFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("session", session)
            }
            // Replacing the container and adding to the back stack lets a back press return to the
            // previous screen.
            fm.commit {
                replace(R.id.container, fragment, TAG)
                addToBackStack(null)
            }
        }
    }

    /**
     * Hands the base class the ConversationsManager object itself rather than a new instance.
     */
    override val conversationManager: ConversationsManager = ConversationsManager

    override val viewModel: TherapistWaitingRoomViewModel by viewModels()

    /**
     * The ViewModelProvider is keyed to the activity, so each access returns the same instance
     * that other fragments of that activity see. It throws if the fragment is not attached.
     */
    private val sessionViewModel: SessionViewModel
        get() = ViewModelProvider(requireActivity())[SessionViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as owner, so back presses pop the back stack only while
        // this fragment is alive.
        requireActivity().setupBackHandler(this) { popBackStack() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initializeUiState()
        initObservers()
        initListeners()
        // Runs after the base setup, so the more button stays hidden whatever the base class set.
        binding.moreBtn.isVisible = false
    }

    private fun initListeners() {
        binding.apply {
            joinButton.setOnClickListener {
                viewModel.onJoinBtnClick(audioButton.isChecked, videoButton.isChecked)
            }

            viewClientDetailsButton.setOnClickListener {
                viewModel.onSymptomsClick()
            }
        }
    }

    override fun onListItemSelected(item: SimpleListItem) {
        // not implemented
    }

    private fun initObservers() {
        viewModel.navigateToSessionLD.observe(viewLifecycleOwner) { settings ->
            // Only video sessions open the video session screen
            when (settings.session.type) {
                SessionType.VIDEO, SessionType.VIDEO_SMALL ->
                    TherapistVideoSessionFragment.showInstance(parentFragmentManager, settings)
                else -> {}
            }
        }

        viewModel.isLoadingLD.observe(viewLifecycleOwner) {
            binding.joinButton.setLoading(it)
        }

        viewModel.navigateToSymptomsLD.observe(viewLifecycleOwner) {
            ClientSymptomsFragment.showInstance(parentFragmentManager, it)
        }

        // Retry reads the toggles when it is tapped, so any changes made since the first join
        // attempt are used.
        sessionViewModel.showRejoinSnackLD.observe(viewLifecycleOwner) {
            SnackbarHelper.showRetrySnack(
                R.string.connection_lost_msg, binding.root, R.drawable.ic_cloud_off, R.string.retry
            ) {
                viewModel.onJoinBtnClick(binding.audioButton.isChecked, binding.videoButton.isChecked)
            }
        }

        viewModel.navigateToConversationLD.observe(viewLifecycleOwner) {
            // Records the unread count before opening the channel. The cast throws if the event
            // carries anything other than a ConversationRoom.
            val properties = JSONObject()
            properties.put("Notification count", totalUnreadMessagesCount)
            trackEvent("sessionPreview_inbox_click", properties)
            ChatActivity.openChannel(requireContext(), it as ConversationRoom)
        }
    }
}
