/*
 * A RecyclerView adapter for a mixed list of availability-editing rows: weekday toggles, a
 * working-hours row, a break-time row and an info card. getItemViewType maps each item's runtime
 * class to a view type constant, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder binds only when holder and item types agree. The holders are inner classes, so
 * they read the adapter's items and selectedDays directly and report taps through the shared
 * listener. updateAdapter swaps both the list and the selection, then redraws every row.
 */
package com.quavolin.ayadidoctor.ui.adapter

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.util2.DateFormatter.INSTANCE as DateFormatter
import app.util2.LocaleConfig
import app.util.SupportUtils
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.enums.AvailabilityTimeType
import com.quavolin.ayadidoctor.databinding.ItemAvailabilityDayBinding
import com.quavolin.ayadidoctor.databinding.ItemAvailabilityHoursBinding
import com.quavolin.shared.databinding.ItemInfoCardBinding
import com.quavolin.shared.enums.DayOfWeek
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/**
 * Every element of items must be a DayOfWeek, WorkingHoursItem, BreakHoursItem or AlertCardItem,
 * or getItemViewType throws. Day taps mutate selectedDays in place, so the set handed in here or
 * through updateAdapter is the same object the listener later receives.
 */
class ManageAvailabilityAdapter(
    private var items: List<Any> = mutableListOf(),
    var selectedDays: HashSet<DayOfWeek> = hashSetOf(),
    val listener: ManageAvailabilityListener,
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * These are view type ids; they only need to be distinct from one another.
     */
    companion object {
        private const val WORKING_HOURS_VIEW = 1
        private const val BREAK_HOURS_VIEW = 3
        private const val DAY_VIEW = 0
        private const val ALERT_CARD_VIEW = 5
    }

    override fun getItemCount() = items.size
    /**
     * No diffing is done: the references are replaced and notifyDataSetChanged rebinds all visible
     * rows.
     */
    fun updateAdapter(items: List<Any>, selectedDays: HashSet<DayOfWeek>) {
        this.items = items
        this.selectedDays = selectedDays
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Any other item class throws IllegalArgumentException during layout, so callers must keep
        // items to the four supported classes.
        return when (items[position]) {
            is DayOfWeek -> DAY_VIEW
            is WorkingHoursItem -> WORKING_HOURS_VIEW
            is BreakHoursItem -> BREAK_HOURS_VIEW
            is AlertCardItem -> ALERT_CARD_VIEW
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]
        // The inner type checks skip binding when holder and item disagree, leaving the holder
        // with whatever it showed before.
        when (holder) {
            is DayViewHolder -> if (data is DayOfWeek) holder.bind(data, position)
            is WorkingHoursViewHolder -> if (data is WorkingHoursItem) holder.bind(data)
            is BreakHoursViewHolder -> if (data is BreakHoursItem) holder.bind(data, position)
            is AlertCardViewHolder -> if (data is AlertCardItem) holder.bind(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            DAY_VIEW -> {
                val binding = ItemAvailabilityDayBinding.inflate(inflater, parent, false)
                DayViewHolder(binding)
            }
            WORKING_HOURS_VIEW -> {
                val binding = ItemAvailabilityHoursBinding.inflate(inflater, parent, false)
                WorkingHoursViewHolder(binding)
            }
            // Break rows reuse the working-hours layout; only the holder class and its binding
            // logic differ.
            BREAK_HOURS_VIEW -> {
                val binding = ItemAvailabilityHoursBinding.inflate(inflater, parent, false)
                BreakHoursViewHolder(binding)
            }
            ALERT_CARD_VIEW -> {
                val binding = ItemInfoCardBinding.inflate(inflater, parent, false)
                AlertCardViewHolder(binding)
            }
            else -> throw IllegalArgumentException()
        }
    }

    inner class DayViewHolder(private val binding: ItemAvailabilityDayBinding):
        ViewHolder(binding.root) {

        fun bind(day: DayOfWeek, position: Int): Unit = with(binding) {
            // The title is shown only above the first day of the list
            if (position > 0 && items[position - 1] is DayOfWeek) {
                titleTv.visibility = View.GONE
            } else {
                titleTv.visibility = View.VISIBLE
                titleTv.setText(R.string.select_working_days)
            }
            binding.day.apply {
                isChecked = selectedDays.contains(day)
                text = context.getString(day.titleRes)

                // The checked state is toggled by hand and then mirrored into selectedDays, and
                // the listener receives the live set rather than a snapshot.
                setOnClickListener {
                    isChecked = !isChecked
                    if (isChecked) selectedDays.add(day)
                    else selectedDays.remove(day)
                    listener.onDaySelected(selectedDays)
                }
            }
        }

    }

    inner class WorkingHoursViewHolder(private val binding: ItemAvailabilityHoursBinding):
        ViewHolder(binding.root) {

        fun bind(workingHoursItem: WorkingHoursItem): Unit = with(binding) {
            titleTv.setText(R.string.select_working_hours)
            startTv.text = DateFormatter.formatTime(workingHoursItem.start)
            endTv.text = DateFormatter.formatTime(workingHoursItem.end)
            startTv.setOnClickListener { listener.onTimeClicked(AvailabilityTimeType.START, workingHoursItem.start) }
            endTv.setOnClickListener { listener.onTimeClicked(AvailabilityTimeType.END, workingHoursItem.end) }

            // totalHours is formatted with a NumberFormat for the locale built from
            // LocaleConfig.languageCode; if that throws IllegalArgumentException, plain toString
            // is used, so 8 still shows as "8".
            val hours = root.context.getString(R.string.n_working_hours, try {
                NumberFormat.getInstance(Locale(LocaleConfig.languageCode)).format(workingHoursItem.totalHours)
            } catch (e: IllegalArgumentException) {
                workingHoursItem.totalHours.toString()
            })
            // The formatted hours phrase is placed inside the total_of string and passed again as
            // the substring to style, so only that part is bold.
            SupportUtils.applySpanToText(descriptionTv,
                root.context.getString(R.string.total_of, hours), hours, StyleSpan(Typeface.BOLD))

        }
    }

    inner class BreakHoursViewHolder(private val binding: ItemAvailabilityHoursBinding):
        ViewHolder(binding.root) {

        fun bind(breakHoursItem: BreakHoursItem, position: Int) = with(binding) {
            // The time fields and description appear only once isChanged is true; before that,
            // only the title and the add button are visible.
            setHoursVisible(breakHoursItem.isChanged)
            titleTv.setText(R.string.select_break_time)
            startTv.text = DateFormatter.formatTime(breakHoursItem.start)
            endTv.text = DateFormatter.formatTime(breakHoursItem.end)
            startTv.setOnClickListener { listener.onTimeClicked(AvailabilityTimeType.BREAK_START, breakHoursItem.start) }
            endTv.setOnClickListener { listener.onTimeClicked(AvailabilityTimeType.BREAK_END, breakHoursItem.end) }

            descriptionTv.setText(R.string.break_time_description)
            if (breakHoursItem.isChanged) {
                controlBtn.setText(R.string.remove_break)
                controlBtn.setTextColor(root.context.getColor(R.color.error))
                // Removal is left to the listener; this row does not clear isChanged itself.
                controlBtn.setOnClickListener { listener.onBreakResetClick() }
            } else {
                controlBtn.setText(R.string.add_break)
                controlBtn.setTextColor(root.context.getColor(R.color.primary))
                // Adding a break flips isChanged on the item object held in items and redraws only
                // this row, so the listener is not told until a time is picked.
                controlBtn.setOnClickListener {
                    breakHoursItem.isChanged = true
                    notifyItemChanged(position)
                }
            }
        }

        /**
         * Hides or shows the five time-related views together; titleTv and controlBtn are not
         * touched here.
         */
        private fun setHoursVisible(isVisible: Boolean) = with(binding) {
            startTv.visibility = if (isVisible) View.VISIBLE else View.GONE
            endTv.visibility = if (isVisible) View.VISIBLE else View.GONE
            toLabelTv.visibility = if (isVisible) View.VISIBLE else View.GONE
            fromLabelTv.visibility = if (isVisible) View.VISIBLE else View.GONE
            descriptionTv.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

    }

    inner class AlertCardViewHolder(private val viewBinding: ItemInfoCardBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: AlertCardItem) {
            viewBinding.iconIv.setImageResource(item.iconRes)
            viewBinding.msgTv.setText(item.msgRes)
            viewBinding.turnOnTv.setText(item.btnTitleRes)
            // The button only consumes the click
            viewBinding.turnOnTv.setOnClickListener { }
        }
    }


    interface ManageAvailabilityListener {
        fun onDaySelected(selectedDays: HashSet<DayOfWeek>)
        /**
         * time may be null, because the item Date fields are nullable until a time is set.
         */
        fun onTimeClicked(type: AvailabilityTimeType, time: Date?)
        fun onBreakResetClick()
    }

    /**
     * totalHours is displayed as given; this adapter never derives it from start and end.
     */
    data class WorkingHoursItem (
        var start: Date?,
        var end: Date?,
        var totalHours: Int,
    )

    /**
     * isChanged is mutable because the add-break button sets it directly on the item before
     * redrawing the row.
     */
    data class BreakHoursItem (
        var start: Date?,
        var end: Date?,
        var isChanged: Boolean
    )
    data class AlertCardItem (
        @DrawableRes val iconRes: Int,
        @StringRes val msgRes: Int,
        @StringRes val btnTitleRes: Int
    )
}
