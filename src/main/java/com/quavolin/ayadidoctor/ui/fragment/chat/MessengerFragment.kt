/*
 * Shows a searchable conversation list by plugging a click-tracking adapter and a chat view model
 * into a generic messenger list screen. When a row is tapped, the adapter logs an analytics event
 * and then passes the channel to the view model. The base class's onViewCreated runs first. After
 * it, the screen logs its view event and casts the binding to wire the toolbar's back action.
 */
package com.quavolin.ayadidoctor.ui.fragment.chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.messenger.MessengerListFragment
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.entity.response.ConversationRoom
import com.quavolin.ayadidoctor.ui.activity.chat.MessengerAdapter
import com.quavolin.ayadidoctor.utils.trackEvent
import com.quavolin.ayadidoctor.vm.chat.ChatViewModel
import com.quavolin.shared.databinding.FragmentMessangerBinding
import org.json.JSONObject
import toolbar.setToolbarNavigation

class MessengerFragment : MessengerListFragment<MessengerAdapter.MessengerChannel, ConversationRoom>() {

    companion object {
        val TAG = MessengerFragment::class.java.name

        fun showInstance(fm: FragmentManager) {
            val fragment = MessengerFragment()
            // Adding the transaction to the back stack lets the toolbar's popBackStack call return
            // to the screen underneath.
            fm.beginTransaction().replace(R.id.container, fragment, TAG).addToBackStack(null).commit()
        }
    }

    /**
     * activityViewModels gives the same ChatViewModel instance that the host activity and its
     * other fragments use.
     */
    override val viewModel: ChatViewModel by activityViewModels()

    override fun getEmptyStateTextRes(): Int
        = R.string.empty_conversations_therapist

    /**
     * The click argument is destructured into the channel and its list position.
     */
    private val adapter: MessengerAdapter = MessengerAdapter { (channel, position) ->
        val properties = JSONObject()
        // A null unread count is reported as 0.
        properties.put("Notification count", channel.unreadCount ?: 0L)
        properties.put("Recipient", "Client")
        properties.put("Position in list", position)
        trackEvent("inbox_dialogue_click", properties)

        viewModel.onChannelClick(channel)
    }

    override fun isSearchVisible(): Boolean
        = true

    override fun getAdapter() = adapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackEvent("inbox_view")

        // The cast throws ClassCastException if the base binding was inflated from another layout.
        val binding2 = binding as FragmentMessangerBinding

        setToolbarNavigation(binding2.toolbar) { popBackStack() }
    }
}
