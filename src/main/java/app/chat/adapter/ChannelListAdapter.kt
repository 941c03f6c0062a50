/*
 * Shows chat channels as rows of one layout, each row read from the current list of an
 * AsyncListDiffer that subclasses supply. submitList passes new lists to that differ, and the item
 * count and binding both read its current list, so positions stay in step. onBindChannel lets the
 * subclass fill its part of a row before the shared fields are set.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util2.DateFormatter
import com.quavolin.shared.databinding.ItemMessangerChannelBinding
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message

/**
 * List of chat channels: each row shows the channel's last message, its time and the unread
 * count; subclasses show who the channel is with. A tap hands the channel and its position to
 * listener.
 */
abstract class ChannelListAdapter<T : ChannelListAdapter.ChannelItem>(
    @JvmField val listener: (Pair<T, Int>) -> Unit
) : RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder>() {

    abstract val diffCallback: DiffUtil.ItemCallback<T>
    abstract var differ: AsyncListDiffer<T>

    abstract fun onBindChannel(channel: T, binding: ItemMessangerChannelBinding)

    fun submitList(list: List<T>) {
        differ.submitList(list)
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * Every row has one view type, so any recycled holder can bind any position.
     */
    override fun getItemViewType(position: Int) = ChannelViewHolder.VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChannelViewHolder(ItemMessangerChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val channel = differ.currentList[position]
        val binding = holder.binding
        onBindChannel(channel, binding)
        // With no last message, the body is empty and formatTime receives null.
        binding.messageTv.text = channel.lastUnreadMsg?.messageBody ?: ""
        binding.timeTv.text = DateFormatter.INSTANCE.formatTime(channel.lastUnreadMsg?.dateCreatedAsDate)
        // A null count is treated as 0 and hides the badge; a count of 3 shows the badge reading
        // 3.
        val unreadCount = channel.unreadCount ?: 0L
        binding.unreadCountTv.isVisible = unreadCount > 0
        binding.unreadCountTv.text = unreadCount.toString()
        // The pair carries the position captured at this bind.
        binding.root.setOnClickListener { listener(channel to position) }
    }

    class ChannelViewHolder(val binding: ItemMessangerChannelBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    abstract class ChannelItem {
        abstract var conversation: Conversation
        abstract var unreadCount: Long?
        abstract var lastUnreadMsg: Message?
    }
}
