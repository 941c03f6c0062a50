/*
 * Backs a RecyclerView that previews sessions as a mixed list of section titles, per-day slot
 * rows, a view-more row and an empty-state row. The runtime class of each element picks a view
 * type in getItemViewType. onCreateViewHolder inflates the binding for that type, and
 * onBindViewHolder hands the element to the matching holder's bind. All three read the same items
 * list, which updateItems swaps out before redrawing every row. Day rows nest a second
 * RecyclerView of slots that keeps the outer list from taking its touches.
 */
package com.quavolin.ayadidoctor.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.DateFormatter.INSTANCE as DateFormatter
import com.quavolin.ayadidoctor.data.entity.AvailableDay
import com.quavolin.ayadidoctor.databinding.ItemEmptyViewBinding
import com.quavolin.ayadidoctor.databinding.ItemSessionsInDayBinding
import com.quavolin.ayadidoctor.databinding.ItemSessionsInfoTitleBinding
import com.quavolin.ayadidoctor.databinding.ItemViewMoreBinding
import java.text.ParseException

/**
 * Elements of items must be TitleItem, AvailableDay, MoreItem or EmptyItem. Any other class makes
 * getItemViewType throw IllegalArgumentException when that position is laid out.
 */
class PreviewSessionsAdapter(
    var items: List<Any> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TitleItem -> TITLE_VIEW
        is AvailableDay -> SLOTS_VIEW
        is MoreItem -> MORE_VIEW
        is EmptyItem -> EMPTY_VIEW
        else -> throw IllegalArgumentException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // If the holder and item types don't match, no branch runs, and the row keeps whatever it
        // last showed.
        when {
            holder is TitleHolder && item is TitleItem -> holder.bind(item)
            holder is SlotsHolder && item is AvailableDay -> holder.bind(item)
            holder is MoreHolder && item is MoreItem -> holder.bind(item)
            holder is EmptyHolder && item is EmptyItem -> holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SLOTS_VIEW -> {
                val binding = ItemSessionsInDayBinding.inflate(inflater, parent, false)
                SlotsHolder(binding)
            }

            TITLE_VIEW -> {
                val binding = ItemSessionsInfoTitleBinding.inflate(inflater, parent, false)
                TitleHolder(binding)
            }

            MORE_VIEW -> {
                val binding = ItemViewMoreBinding.inflate(inflater, parent, false)
                MoreHolder(binding)
            }

            EMPTY_VIEW -> {
                val binding = ItemEmptyViewBinding.inflate(inflater, parent, false)
                EmptyHolder(binding)
            }

            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound with
     * no diffing against the old list and no item animations.
     */
    fun updateItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class SlotsHolder(
        val binding: ItemSessionsInDayBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are reused across positions, so bind runs many times on one holder. This flag
         * attaches the touch listener only on the first bind, instead of stacking another listener
         * on each rebind.
         */
        private var touchListenerAdded = false

        fun bind(item: AvailableDay) {
            val dateFormat = DateFormatter.getWeekdayDateFormat()
            val date = item.date
            // A null date shows blank text. Otherwise the server date-time string is parsed and
            // reformatted with the weekday pattern. If parse yields null, the raw string is shown.
            // A ParseException is logged and also falls back to the raw string.
            binding.date.text = if (date == null) {
                ""
            } else {
                try {
                    DateFormatter.getServerDateTimeFormat().parse(date)
                        ?.let { dateFormat.format(it) } ?: date
                } catch (e: ParseException) {
                    Log.e("h3.d", "Error parsing time from server", e)
                    date
                }
            }

            // A fresh inner adapter is built on every bind from this day's sessions, with an empty
            // lambda as its second argument, so the nested list always matches the AvailableDay
            // just bound.
            val adapter = PreviewSlotsAdapter(item.sessions, {})

            binding.recyclerSlots.adapter = adapter

            // Stops the parent from taking over touches so the nested list can scroll
            if (!touchListenerAdded) binding.recyclerSlots.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Only ACTION_DOWN asks the parent to stop intercepting. Returning false
                    // leaves every event to the nested list's own handling.
                    if (e.action == MotionEvent.ACTION_DOWN) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
            })
            touchListenerAdded = true
        }
    }

    inner class TitleHolder(
        val binding: ItemSessionsInfoTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TitleItem) {
            binding.sessionDetail.text = item.title
        }
    }

    inner class MoreHolder(
        val binding: ItemViewMoreBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MoreItem) {
            binding.viewMore.text = item.title
        }
    }

    inner class EmptyHolder(
        val binding: ItemEmptyViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: EmptyItem) {
            binding.emptyStateView.text = item.title
        }
    }

    /**
     * Plain row models for the non-day rows. As data classes they compare equal when their titles
     * match.
     */
    data class TitleItem(val title: String)
    data class MoreItem(val title: String)
    data class EmptyItem(val title: String)

    companion object {
        /**
         * These view-type ids only need to be distinct, but getItemViewType and onCreateViewHolder
         * must use the same values.
         */
        private const val TITLE_VIEW = 0
        private const val SLOTS_VIEW = 1
        private const val MORE_VIEW = 2
        private const val EMPTY_VIEW = 3
    }
}
