/*
 * Adapter for one day's availability list, which mixes select-all buttons, duration headers and
 * time slots in a single `items` list. getItemViewType maps each item's class to a view-type
 * constant, onCreateViewHolder inflates the matching binding, and onBindViewHolder binds only when
 * holder and item agree. Slot taps and select-all clicks change the shared Slot objects in place,
 * report each changed slot to AvailabilityListener, then ask RecyclerView to rebind so checkmarks
 * and button labels follow the slot state. updateItems swaps the whole list and redraws
 * everything.
 */
package com.quavolin.ayadidoctor.ui.adapter.availability

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util2.DateFormatter.INSTANCE as DateFormatter
import app.util2.LocaleConfig
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.entity.Slot
import com.quavolin.ayadidoctor.data.enums.SlotStatus
import com.quavolin.ayadidoctor.databinding.ItemAvailabilitySelectAllBtnBinding
import com.quavolin.ayadidoctor.databinding.ItemAvailabilitySlotBinding
import com.quavolin.ayadidoctor.databinding.ItemSlotHeaderBinding
import com.quavolin.shared.enums.SessionType
import java.text.NumberFormat
import java.util.Locale

/**
 * Items are typed Any, but only the four item classes below can be shown; any other object gets
 * view type -1, which onCreateViewHolder rejects with IllegalArgumentException.
 */
class AvailabilityDayAdapter(
    private var items: List<Any> = mutableListOf(),
    private val listener: AvailabilityListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is SelectAllVideosButton -> SELECT_ALL_VIDEOS_BUTTON
            is SelectAllSmallVideosButton -> SELECT_ALL_SMALL_VIDEOS_BUTTON
            is Slot -> SLOT
            is SlotHeader -> {
                // VIDEO and CHAT headers both map to VIDEO_HEADER; the header text is chosen later
                // in SlotHeaderViewHolder.bind.
                if (item.type == SessionType.VIDEO_SMALL) VIDEO_SMALL_HEADER else VIDEO_HEADER
            }
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // There is no fallback branch, so a holder paired with an item of another class keeps
        // whatever it showed before.
        when {
            (holder is SelectAllVideosButtonViewHolder && item is SelectAllVideosButton) ->
                holder.bind()
            (holder is SelectAllSmallVideosButtonViewHolder && item is SelectAllSmallVideosButton) ->
                holder.bind()
            (holder is SlotHolder && item is Slot) -> holder.bind(item, position)
            (holder is SlotHeaderViewHolder && item is SlotHeader) -> {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SELECT_ALL_VIDEOS_BUTTON -> SelectAllVideosButtonViewHolder(
                ItemAvailabilitySelectAllBtnBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            SELECT_ALL_SMALL_VIDEOS_BUTTON -> SelectAllSmallVideosButtonViewHolder(
                ItemAvailabilitySelectAllBtnBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            SLOT -> SlotHolder(
                ItemAvailabilitySlotBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            // Both header view types share one layout and holder class.
            VIDEO_HEADER,VIDEO_SMALL_HEADER -> SlotHeaderViewHolder(
                ItemSlotHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Stores the given list reference and redraws every row, since no diff is computed.
     */
    fun updateItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class SelectAllVideosButtonViewHolder(
        private val binding: ItemAvailabilitySelectAllBtnBinding
    ) : SelectAllViewHolder(binding.root) {

        fun bind() {
            with(binding) {
                setupBtn(button, SessionType.VIDEO)
            }
        }
    }

    inner class SelectAllSmallVideosButtonViewHolder(
        private val binding: ItemAvailabilitySelectAllBtnBinding
    ) : SelectAllViewHolder(binding.root) {

        fun bind() {
            with(binding) {
                setupBtn(button, SessionType.VIDEO_SMALL)
            }
        }
    }

    abstract inner class SelectAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Runs on every bind, so the button's checked state and label are recomputed from the
         * current slots of slotType each time it scrolls into view.
         */
        fun setupBtn(btn: CheckedTextView, slotType: SessionType) {

            // With no slots of this type, isAllSelected compares 0 with 0 and returns true, so the
            // button starts checked with the unselect label.
            btn.isChecked = isAllSelected(slotType)
            btn.setText(if (btn.isChecked) R.string.unselect_all else R.string.select_all)
            btn.setOnClickListener {

                // Example: three VIDEO slots with two checked give a button showing select_all; a
                // click makes willCheckAll true, and only the one unchecked slot is changed and
                // reported, so the listener is called once.
                val willCheckAll = !btn.isChecked
                btn.isChecked = willCheckAll

                //Apply the new state to every slot of this type that does not have it yet
                items.filterIsInstance<Slot>()
                    .filter { it.type == slotType }
                    .filter { it.isChecked != willCheckAll }
                    .forEach {
                        it.setSelected(willCheckAll)
                        listener.onSlotStatusChanged(it)
                    }

                //Refresh adapter
                notifyDataSetChanged()
            }

        }

        /**
         * True when every slot of the type is checked, by comparing the count of matching slots
         * with the count of checked ones.
         */
        private fun isAllSelected(slotType: SessionType): Boolean {

            val allVideoSlots =
                items.filterIsInstance<Slot>().filter { it.type == slotType }
            val allCheckedVideoSlots =
                allVideoSlots.filter { it.isChecked }
            return allVideoSlots.size == allCheckedVideoSlots.size
        }
    }

    inner class SlotHolder(private val binding: ItemAvailabilitySlotBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(slotItem: Slot, position: Int) {
            with(binding) {
                // The listener is replaced on each bind and captures this bind's slotItem and
                // position.
                slot.setOnClickListener {
                    slot.isChecked = !slot.isChecked
                    slotItem.setSelected(binding.slot.isChecked)
                    // Rebinds this row, then refreshes the matching select-all button so its label
                    // reflects whether all slots of the type are now checked.
                    notifyItemChanged(position)
                    updateSelectAllBtn(slotItem.type)
                    listener.onSlotStatusChanged(slotItem)
                }

                val context = binding.root.context
                val color: Int = ContextCompat.getColor(context, slotItem.colorRes)
                // Colour and icon come from the slot's own resource ids; the non-null assertion
                // throws if the drawable cannot be resolved.
                val icon = ContextCompat.getDrawable(context, slotItem.iconRes)!!
                icon.setTint(color)

                // Booked slots are disabled and ignore taps, but still show their stored checked
                // state.
                slot.isEnabled = slotItem.status != SlotStatus.BOOKED
                slot.isClickable = slotItem.status != SlotStatus.BOOKED
                slot.isChecked = slotItem.isChecked

                slot.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    icon.mutate(),
                    null,
                    null
                )

                slot.text = DateFormatter.formatTime(slotItem.date)
            }

        }

        /**
         * Refresh 'SelectVideoBtn' or SelectSmallVideos Btn based on Slot Type
         */
        private fun updateSelectAllBtn(type: SessionType) {
            // indexOf finds the button object itself, because SelectAllBtn subclasses keep
            // reference equality; if no button of this type is in the list, nothing is refreshed.
            items.filterIsInstance<SelectAllBtn>()
                .filter { it.type == type }
                .forEach {
                    notifyItemChanged(items.indexOf(it))
                }
        }
    }

    inner class SlotHeaderViewHolder(private val binding: ItemSlotHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(slotHeader: SlotHeader) {
            binding.headerTv.text = with(binding.root.context) {

                // Fixed session lengths: 25 minutes for small video and chat, 50 for video.
                val minutes = when (slotHeader.type) {
                    SessionType.VIDEO_SMALL -> 25
                    SessionType.VIDEO -> 50
                    SessionType.CHAT -> 25
                }

                // Formats the minutes in the configured language's number style; if building or
                // using that locale throws IllegalArgumentException, plain digits such as "50" are
                // used instead.
                val localizeNumber = try {
                    NumberFormat
                        .getInstance(Locale(LocaleConfig.languageCode))
                        .format(minutes)
                } catch (e: IllegalArgumentException) {
                    minutes.toString()
                }

                // Only full video headers use minute_n; small-video and chat headers use
                // minute_session.
                if (slotHeader.type == SessionType.VIDEO) {
                    getString(R.string.minute_n, localizeNumber)
                } else {
                    getString(R.string.minute_session, localizeNumber)
                }
            }
        }
    }


    /**
     * A data class, so two headers with the same type are equal.
     */
    data class SlotHeader(
        val type: SessionType,
    )

    /**
     * The session type lets updateSelectAllBtn match a button to the slots it controls.
     */
    abstract class SelectAllBtn(val type: SessionType)
    class SelectAllVideosButton : SelectAllBtn(SessionType.VIDEO)

    class SelectAllSmallVideosButton : SelectAllBtn(SessionType.VIDEO_SMALL)


    companion object{
        /**
         * View-type ids; they must stay distinct, and VIDEO_HEADER and VIDEO_SMALL_HEADER must
         * both stay routed to SlotHeaderViewHolder.
         */
        const val SELECT_ALL_VIDEOS_BUTTON = 0
        const val SELECT_ALL_SMALL_VIDEOS_BUTTON = 1
        const val SLOT = 2
        const val VIDEO_HEADER = 3
        const val VIDEO_SMALL_HEADER = 4
    }

    /**
     * Called once for each slot whose selection changes, both from single taps and from select-all
     * clicks.
     */
    interface AvailabilityListener {
        fun onSlotStatusChanged(slot: Slot)
    }
}
