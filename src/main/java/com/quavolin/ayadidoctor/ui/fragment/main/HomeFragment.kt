/*
 * Drives the doctor home screen. It fills a HomeAdapter from HomeViewModel and routes the
 * adapter's callbacks either to tab switches in the activity-scoped MainViewModel or to the
 * session, chat and feedback activities. The home data reloads on every resume, on pull-to-refresh
 * and on each conversation-client synchronization reported by MainViewModel. The latest unread
 * count is cached in a field so that inbox analytics can report it.
 */
package com.quavolin.ayadidoctor.ui.fragment.main

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.BaseFragment
import app.util.openActivity
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.entity.Session
import com.quavolin.ayadidoctor.data.entity.response.ConversationRoom
import com.quavolin.ayadidoctor.data.enums.BottomNavigationPage
import com.quavolin.ayadidoctor.databinding.FragmentHomeBinding
import com.quavolin.ayadidoctor.ui.activity.chat.ChatActivity
import com.quavolin.ayadidoctor.ui.activity.feedback.FeedBackActivity
import com.quavolin.ayadidoctor.ui.activity.session.SessionActivity
import com.quavolin.ayadidoctor.ui.adapter.HomeAdapter
import com.quavolin.ayadidoctor.ui.fragment.session.ClientSymptomsFragment
import com.quavolin.ayadidoctor.utils.ConversationsManager
import com.quavolin.ayadidoctor.utils.trackEvent
import com.quavolin.ayadidoctor.vm.main.HomeViewModel
import com.quavolin.ayadidoctor.vm.main.MainViewModel
import com.quavolin.shared.enums.UserRole
import org.json.JSONObject
import java.util.ArrayList

class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::class.java), HomeAdapter.Listener {
    override val viewModel: HomeViewModel by viewModels()
    /**
     * Scoped to the host activity, so navigateTo reaches the same MainViewModel instance the
     * activity and the other tabs use.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    lateinit var adapter: HomeAdapter
    /**
     * Holds the last value from hasUnreadMessagesLD and stays 0 until the first emission. The
     * inbox click event reports this value.
     */
    var totalUnreadMessagesCount: Long = 0

    override fun onViewMoreSessionsCLick() {
        mainViewModel.navigateTo(BottomNavigationPage.TAB_SESSIONS)
    }

    override fun onUpdateAvailabilityClick() {
        mainViewModel.navigateTo(BottomNavigationPage.TAB_AVAILABILITY)
    }

    override fun onJoinSessionClick(session: Session) {
        openActivity(SessionActivity()) {
            putParcelable("session", session)
        }
    }

    override fun onViewClientDetailsClick(session: Session) {
        openActivity(SessionActivity()) {
            putParcelable("session", session)
            // Uses the same extras as onJoinSessionClick, plus the fully qualified
            // ClientSymptomsFragment class name under destination_tag.
            putString("destination_tag", ClientSymptomsFragment::class.java.name)
        }
    }

    override fun onTurnOnNotificationsClick() {
        trackEvent("turnOn_Notification_Click")
        viewModel.turnOnNotifications()
    }

    /**
     * This parameter shadows the field, so the event logs the count the adapter passes in rather
     * than the cached one.
     */
    override fun onConversationClick(room: ConversationRoom, totalUnreadMessagesCount: Long) {
        trackEvent("home_dialogue_click", JSONObject().apply {
            put("Notification count", totalUnreadMessagesCount)
        })
        ChatActivity.openChannel(requireContext(), room)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackEvent("home_View")

        // initViews has to run before initObservers because it assigns the lateinit adapter, which
        // the homeItemsLD and onNotificationsEnabledLD observers call.
        initViews()
        initObservers()
        initListeners()
    }

    override fun onResume() {
        super.onResume()

        // The synchronization check runs only when ConversationsManager reports it is available.
        if (ConversationsManager.isAvailable()) {
            ConversationsManager.isClientSynchronized()
        }

        // Reloading on every resume means returning from a session, chat or feedback screen
        // refreshes the list.
        viewModel.updateHomeScreen()
    }

    private fun initViews() {
        adapter = HomeAdapter(this)
        binding.homeRecycler.adapter = adapter

        // Pull-to-refresh runs the same reload. The isLoadingLD observer later sets isRefreshing
        // back to match the view model.
        binding.swipeRefresh.setOnRefreshListener { viewModel.updateHomeScreen() }
    }

    private fun initObservers() {
        with(mainViewModel) {
            conversationClientSynchronizedLD.observe(viewLifecycleOwner) {
                // Each synchronization triggers a reload, so conversation items can appear once
                // the client is ready.
                viewModel.updateHomeScreen()
            }
        }

        with(viewModel) {
            isConversationAvailableLD.observe(viewLifecycleOwner) {
                binding.conversationsIv.isVisible = it
            }

            hasUnreadMessagesLD.observe(viewLifecycleOwner) {
                totalUnreadMessagesCount = it
                // Any positive count shows the unread icon. For example, 3 gives ic_email_unread,
                // while 0 falls to the tinted outline icon.
                if (totalUnreadMessagesCount > 0) {
                    binding.conversationsIv.setImageResource(R.drawable.ic_email_unread)
                } else {
                    // Plain mail icon tinted with the dark grey colour
                    val context = requireContext()
                    val tint = ContextCompat.getColor(context, R.color.greyscale_dark)
                    val drawable: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_outline_mail_24)!!
                    drawable.setTint(tint)
                    binding.conversationsIv.setImageDrawable(drawable)
                }
            }

            homeItemsLD.observe(viewLifecycleOwner) {
                adapter.updateItems(it)
            }

            isLoadingLD.observe(viewLifecycleOwner) {
                binding.swipeRefresh.isRefreshing = it
            }

            onNotificationsEnabledLD.observe(viewLifecycleOwner) {
                // Drops the notification alert row once the view model reports that notifications
                // are on, then confirms with a long toast.
                adapter.removeNotificationAlertItem()
                Toast.makeText(requireContext(), R.string.notifications_enabled, Toast.LENGTH_LONG).show()
            }

            navigateToFeedbackLD.observe(viewLifecycleOwner) {
                openFeedback(it)
            }
        }
    }

    /**
     * Builds an explicit intent for FeedBackActivity from the session and its questions, always
     * marking the feedback side as THERAPIST.
     */
    fun openFeedback(pair: Pair<Session, List<Parcelable>>) {
        val activity = FeedBackActivity()
        val intent = Intent(requireContext(), activity.javaClass)
        pair.let { (session, questions) ->
            intent.putExtra("session_id", session.id)
            // A session without a patient sends an empty name instead of null.
            intent.putExtra("interlocutor_name", session.patient?.name ?: "")
            intent.putExtra("session_type", session.type)
            intent.putExtra("feedback_side", UserRole.THERAPIST)
            // The questions are copied into an ArrayList because putParcelableArrayListExtra
            // accepts only that type.
            intent.putParcelableArrayListExtra("feedback_questions", ArrayList(questions))
        }

        startActivity(intent)
    }

    private fun initListeners() {
        // The inbox icon opens the messenger and logs the cached unread count.
        binding.conversationsIv.setOnClickListener {
            trackEvent("home_inbox_click", JSONObject().apply {
                put("Notification count", totalUnreadMessagesCount)
            })
            ChatActivity.openMessenger(requireContext())
        }
    }
}
