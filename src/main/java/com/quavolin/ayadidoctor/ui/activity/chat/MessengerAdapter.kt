/*
 * Binds patient chat channels into the shared channel list. ChannelListAdapter handles the list
 * itself, and this class supplies only the diff rules and each row's avatar and name. Rows are
 * matched by patient and redrawn when any field of MessengerChannel changes, such as the unread
 * count or the last unread message.
 */
package com.quavolin.ayadidoctor.ui.activity.chat

import app.chat.adapter.ChannelListAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.entity.Patient
import com.quavolin.shared.databinding.ItemMessangerChannelBinding
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message

class MessengerAdapter(listener: (Pair<MessengerAdapter.MessengerChannel, Int>) -> Unit) :
    ChannelListAdapter<MessengerAdapter.MessengerChannel>(listener) {
    override val diffCallback: DiffUtil.ItemCallback<MessengerChannel> =
        object : DiffUtil.ItemCallback<MessengerChannel>() {
            override fun areItemsTheSame(
                oldItem: MessengerChannel,
                newItem: MessengerChannel
            ): Boolean {
                // Identity is the patient alone, so a new conversation for the same patient
                // updates the existing row instead of inserting another.
                return oldItem.patient == newItem.patient
            }

            override fun areContentsTheSame(
                oldItem: MessengerChannel,
                newItem: MessengerChannel
            ): Boolean {
                // Data class equality compares patient, conversation, unreadCount and
                // lastUnreadMsg, so an unread count going from 2 to 3 causes a rebind.
                return oldItem == newItem
            }
        }

    /**
     * This must come after diffCallback because property initializers run in declaration order;
     * placed above it, the differ would receive a callback that is not yet set.
     */
    override var differ: AsyncListDiffer<MessengerChannel> =
        AsyncListDiffer(this, diffCallback)

    override fun onBindChannel(channel: MessengerChannel, binding: ItemMessangerChannelBinding) {
        if (channel.patient.avatar == null) {
            // No avatar: show the generic person icon tinted with the primary color
            binding.root.context.let { context ->
                val color =
                    ContextCompat.getColor(context, R.color.primary)
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_person
                )!!.apply {
                    setTint(color)
                }.let {
                    binding.avatarIv.setImageDrawable(it)
                }
            }
        } else {
            binding.avatarIv.setImageResource(channel.patient.avatar!!.avatarRes)
        }
        // If both name and email are null, the text view is left empty.
        binding.nameTv.text = channel.patient.name ?: channel.patient.email
    }

    data class MessengerChannel(
        val patient: Patient,
        override var conversation: Conversation,
        override var unreadCount: Long? = null,
        override var lastUnreadMsg: Message? = null,
    ) : ChannelListAdapter.ChannelItem()
}
