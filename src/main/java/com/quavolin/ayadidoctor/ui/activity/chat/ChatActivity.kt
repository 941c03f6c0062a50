/*
 * Hosts the chat screens of the therapist app in a single container layout. Callers start it
 * through the companion functions, which put a destination tag into the intent and, for a channel,
 * the conversation room as well. Once created, the activity switches fragments only when
 * ChatViewModel emits an event: a channel event shows ChannelFragment for the emitted patient, and
 * a messenger event shows MessengerFragment.
 */
package com.quavolin.ayadidoctor.ui.activity.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.quavolin.ayadidoctor.data.entity.Patient
import com.quavolin.ayadidoctor.data.entity.response.ConversationRoom
import com.quavolin.ayadidoctor.databinding.ActivityWithContainerBinding
import com.quavolin.ayadidoctor.ui.activity.BaseTherapistActivity
import com.quavolin.ayadidoctor.ui.fragment.chat.ChannelFragment
import com.quavolin.ayadidoctor.ui.fragment.chat.MessengerFragment
import com.quavolin.ayadidoctor.vm.chat.ChatViewModel

class ChatActivity : BaseTherapistActivity<ActivityWithContainerBinding>(
    ActivityWithContainerBinding::class.java
) {
    private val viewModel: ChatViewModel by viewModels()

    private fun initObservers() {
        viewModel.navigateToChannelLD.observe(this) {
            // The emitted value is cast without a check, so any payload that is not a Patient
            // throws ClassCastException here.
            ChannelFragment.showInstance(supportFragmentManager, it as Patient)
        }
        viewModel.navigateToMessengerLD.observe(this) {
            MessengerFragment.showInstance(supportFragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers are tied to this activity's lifecycle, so events reach them only while it
        // is started.
        initObservers()
    }

    companion object {
        fun openChannel(context: Context, room: ConversationRoom) {
            context.startActivity(Intent(context, ChatActivity::class.java).apply {
                putExtra(
                    "destination_tag",
                    ChannelFragment.TAG
                )
                // Passing the room as an extra requires ConversationRoom to be Parcelable or
                // Serializable.
                putExtra("conversation_room", room)
            })
        }

        fun openMessenger(context: Context) {
            context.startActivity(Intent(context, ChatActivity::class.java).apply {
                putExtra("destination_tag", MessengerFragment.TAG)
            })
        }
    }
}
