/*
 * Shows a full-screen dialog where the user picks a start hour and an end hour for one day inside
 * an allowed range, then reports the pair back. showInstance packs the day, the bounds and the
 * preselected hours into the arguments. onCreate reads them back, and saved state, when present,
 * overrides the current selection. initViews fills two read-only dropdowns from
 * WorkingHoursAdapter lists and keeps the from-hour strictly below the to-hour whenever either
 * changes. The Add button hands dayId and both hours to the target fragment if it implements
 * WorkingHoursListener, then dismisses the dialog.
 */
package com.quavolin.ayadidoctor.ui.fragment.availability.preference

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog.BaseDialogFragment
import app.util2.DateFormatter.INSTANCE as DateFormatter
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.databinding.FragmentAvailabilityAddWorkingHoursBinding
import java.util.Calendar

class AddHoursDialogFragment :
    BaseDialogFragment<FragmentAvailabilityAddWorkingHoursBinding>(FragmentAvailabilityAddWorkingHoursBinding::class.java) {

    companion object {
        val TAG: String = AddHoursDialogFragment::class.java.name

        /**
         * The first five keys live in the fragment arguments; SELECTED_FROM_HOUR_KEY and
         * SELECTED_TO_HOUR_KEY are written only to saved instance state, so they never collide
         * with the preselected values.
         */
        private const val DAY_ID_KEY = "day_id"
        private const val START_HOUR_KEY = "start"
        private const val END_HOUR_KEY = "end"
        private const val PRESELECTED_FROM_HOUR_KEY = "from_preselected"
        private const val PRESELECTED_TO_HOUR_KEY = "to_preselected"
        private const val SELECTED_FROM_HOUR_KEY = "from"
        private const val SELECTED_TO_HOUR_KEY = "to"

        /**
         * Shows the dialog for the given day with its allowed and preselected hour range.
         *
         * @param fm               Fragment manager instance to do fragment transaction.
         * @param targetFragment   Target fragment to communicate interaction.
         */
        fun showInstance(
            fm: FragmentManager,
            targetFragment: Fragment,
            dayId: Int,
            startHour: Int,
            endHour: Int,
            preselectedFromHour: Int = startHour,
            preselectedToHour: Int = endHour
        ) {
            // When the caller omits the preselected hours, they default to the full allowed range,
            // so startHour 8 and endHour 17 open as 8 to 17.
            AddHoursDialogFragment().apply {
                setTargetFragment(targetFragment, 0)
                arguments = Bundle().apply {
                    putInt(DAY_ID_KEY, dayId)
                    putInt(START_HOUR_KEY, startHour)
                    putInt(END_HOUR_KEY, endHour)
                    putInt(PRESELECTED_FROM_HOUR_KEY, preselectedFromHour)
                    putInt(PRESELECTED_TO_HOUR_KEY, preselectedToHour)
                }
            }.show(fm, TAG)
        }
    }

    // Working hours selection listener.
    interface WorkingHoursListener {
        // Hours selected for the given day.
        fun onHoursSelected(dayId: Int, fromHour: Int, toHour: Int)
    }

    // Adapter listing the selectable hours.
    inner class WorkingHoursAdapter(
        private val ctx: Context,
        val hours: Array<Int>,
        private val listener: (Int) -> Unit
    ) : ArrayAdapter<Int>(ctx, R.layout.item_hour, hours) {

        /**
         * The filter ignores the constraint and always returns every hour, so the dropdown keeps
         * showing the full list whatever text the field holds.
         */
        override fun getFilter(): Filter {
            return object : Filter() {
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    return FilterResults().apply {
                        values = hours
                        count = hours.size
                    }
                }

                override fun publishResults(
                    constraint: CharSequence?,
                    results: FilterResults?
                ) {
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * A recycled convertView is reused, and its click listener is replaced on each bind, so a
         * reused row reports the hour at its current position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val hour = hours[position]
            val hourView: View = convertView ?: LayoutInflater.from(ctx)
                .inflate(R.layout.item_hour, parent, false)
            hourView.findViewById<TextView>(R.id.title_tv).text = getFormattedHour(hour)

            // Hour item click listener.
            hourView.setOnClickListener { listener.invoke(hour) }

            return hourView
        }

        // The hour click that HoursOrRateClickListener hands on.
        fun onHourItemClick(hour: Int, view: View) = listener.invoke(hour)
    }

    /**
     * These defaults apply only until onCreate reads the arguments; selectedFromHour and
     * selectedToHour copy startHour and endHour at construction, giving 0 and 24.
     */
    var dayId = -1
    private var startHour = 0
    private var endHour = 24
    var selectedFromHour = startHour
    var selectedToHour = endHour

    override fun isFullScreenStyle() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            dayId = getInt(DAY_ID_KEY)
            startHour = getInt(START_HOUR_KEY)
            endHour = getInt(END_HOUR_KEY)
            selectedFromHour = getInt(PRESELECTED_FROM_HOUR_KEY)
            selectedToHour = getInt(PRESELECTED_TO_HOUR_KEY)
        }
        // This runs after the arguments, so after recreation the user's picks win over the
        // preselected hours; a missing key falls back to startHour or endHour.
        savedInstanceState?.apply {
            selectedFromHour = getInt(SELECTED_FROM_HOUR_KEY, startHour)
            selectedToHour = getInt(SELECTED_TO_HOUR_KEY, endHour)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(SELECTED_FROM_HOUR_KEY, selectedFromHour)
        outState.putInt(SELECTED_TO_HOUR_KEY, selectedToHour)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initListeners()
    }

    private fun initViews() {
        with(binding) {
            toolbar.title = getString(R.string.add_working_hours)

            // Tint the back arrow with the primary color.
            val context = requireContext()
            val primaryColor = ContextCompat.getColor(context, R.color.primary)
            // The !! throws if the drawable resource cannot be loaded.
            val backDrawable = ContextCompat.getDrawable(context, R.drawable.ic_round_arrow_back_24)!!
            backDrawable.setTint(primaryColor)
            toolbar.navigationIcon = backDrawable

            // Set formatted hour.
            fromEt.setText(getFormattedHour(selectedFromHour))
            toEt.setText(getFormattedHour(selectedToHour))

            // Initialize hours adapters.
            val fromAdapter = WorkingHoursAdapter(requireContext(), getFromHours()) { fromHour ->
                binding.fromEt.apply {
                    // Set selected hour and its value.
                    selectedFromHour = fromHour
                    // Picking a from-hour at or past the current to-hour pushes the to-hour one
                    // step later. With to at 10, picking 10 sets to to 11. The from list stops at
                    // endHour - 1, so the pushed value never exceeds endHour.
                    if (selectedFromHour >= selectedToHour) {
                        selectedToHour = selectedFromHour + 1
                        binding.toEt.setText(getFormattedHour(selectedToHour))
                    }
                    setText(getFormattedHour(fromHour))

                    // Dismiss drop down.
                    dismissDropDown()
                }
            }
            val toAdapter = WorkingHoursAdapter(requireContext(), getToHours()) { toHour ->
                binding.toEt.apply {
                    // Set selected hour and its value.
                    selectedToHour = toHour
                    // The mirror case pulls the from-hour back. With from at 12, picking 12 as the
                    // to-hour sets from to 11. The to list starts at startHour + 1, so the result
                    // never drops below startHour.
                    if (selectedToHour <= selectedFromHour) {
                        selectedFromHour = selectedToHour - 1
                        binding.fromEt.setText(getFormattedHour(selectedFromHour))
                    }
                    setText(getFormattedHour(toHour))

                    // Dismiss drop down.
                    dismissDropDown()
                }
            }

            // A null keyListener blocks typing, so the fields change only through adapter picks
            // and the cross-adjusting setText calls above.
            fromEt.keyListener = null
            fromEt.setAdapter(fromAdapter)
            toEt.keyListener = null
            toEt.setAdapter(toAdapter)
        }
    }

    /**
     * Returns startHour up to endHour - 1, because a range must end later than it starts; 8 and 17
     * give 8..16. The array is empty when startHour >= endHour.
     */
    private fun getFromHours(): Array<Int> {
        // Define array list instance.
        val hoursList = ArrayList<Int>()

        // Add to hours list.
        for (i in startHour until endHour)
            hoursList.add(i)

        // Return hours array.
        return hoursList.toTypedArray()
    }

    /**
     * Returns startHour + 1 through endHour inclusive, so 8 and 17 give 9..17, one step past each
     * from choice.
     */
    private fun getToHours(): Array<Int> {
        // Define array list instance.
        val hoursList = ArrayList<Int>()

        // Add to hours list.
        for (i in startHour + 1..endHour)
            hoursList.add(i)

        // Return hours array.
        return hoursList.toTypedArray()
    }

    /**
     * Builds today's date at the given hour with minutes, seconds and millis zeroed, then formats
     * it. The default lenient Calendar turns hour 24 into midnight of the next day instead of
     * throwing.
     */
    private fun getFormattedHour(hour: Int): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        cal.apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return DateFormatter.format(cal.time)
    }

    private fun initListeners() {
        with(binding) {
            // Dialog close click listener.
            toolbar.setNavigationOnClickListener { dismiss() }

            // Add button click listener.
            addBtn.setOnClickListener {
                (targetFragment as? WorkingHoursListener)?.onHoursSelected(
                    dayId,
                    selectedFromHour,
                    selectedToHour
                )
                dismiss()
            }
        }
    }
}
