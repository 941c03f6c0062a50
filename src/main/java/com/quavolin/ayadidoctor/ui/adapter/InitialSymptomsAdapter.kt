/*
 * Shows a read-only summary of initial answers in a RecyclerView, built from a mixed list of
 * InfoCard entries and InitialSymptomContainer entries. getItemViewType maps each entry to a
 * view-type constant, onCreateViewHolder inflates the layout for that constant, and
 * onBindViewHolder passes the entry to the holder's bind after checking both the holder type and
 * the item type. A container's key decides both the layout and the payload type expected. Each
 * bind casts the payload with as? and stops early when the cast fails. Gender, language and age
 * share one layout and one holder, which branches on the key.
 */
package com.quavolin.ayadidoctor.ui.adapter

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.InitialMatchingSymptom
import app.util2.DateFormatter.INSTANCE as DateFormatter
import app.util2.LocaleConfig
import extensions.isNotNull
import extensions.startDrawable
import utils.HourUtils
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.entity.InfoCard
import com.quavolin.ayadidoctor.data.enums.InitialSymptomsKey
import com.quavolin.ayadidoctor.data.enums.TherapyExperience
import com.quavolin.ayadidoctor.databinding.ItemSymptomAdditionalBinding
import com.quavolin.ayadidoctor.databinding.ItemSymptomExperienceBinding
import com.quavolin.ayadidoctor.databinding.ItemSymptomGenderBinding
import com.quavolin.ayadidoctor.databinding.ItemSymptomNameBinding
import com.quavolin.ayadidoctor.databinding.ItemSymptomSymptomsBinding
import com.quavolin.ayadidoctor.databinding.ItemSymptomTimeBinding
import com.quavolin.shared.databinding.ItemInfoCardBinding
import com.quavolin.shared.databinding.ItemSymptomBinding
import com.quavolin.shared.enums.Gender
import java.text.NumberFormat
import java.util.Locale

/**
 * The list is read only by position. Each element must be an InfoCard or an
 * InitialSymptomContainer whose key is one of the eight handled keys, or getItemViewType throws.
 */
class InitialSymptomsAdapter(private val items: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values are the contract between getItemViewType and onCreateViewHolder. A constant
     * returned by the first but missing from the second's when would reach its else branch and
     * throw.
     */
    companion object {
        const val INFO_CARD_VIEW = 0
        const val NAME_VIEW = 1
        const val GENDER_VIEW = 2
        const val EXPERIENCE_VIEW = 3
        const val SYMPTOMS_VIEW = 4
        const val ADDITIONAL_SYMPTOMS = 5
        const val LANGUAGE_VIEW = 6
        const val TIME_VIEW = 7
        const val AGE_VIEW = 8
    }

    /**
     * The payload type depends on key. NAME, AGE and LANGUAGE expect a String, GENDER a Gender and
     * EXPERIENCE a TherapyExperience. SYMPTOMS expects a List of InitialMatchingSymptom, while
     * ADDITIONAL_SYMPTOMS and TIME expect a Pair of Strings.
     */
    data class InitialSymptomContainer(val key:InitialSymptomsKey, val item: Any)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is InfoCard) {
            return INFO_CARD_VIEW
        }

        // A safe cast is used here, so any other element type gives a null key. A null key, or a
        // key not listed below, falls to else and throws IllegalArgumentException.
        val container = item as? InitialSymptomContainer
        return when (container?.key) {
            InitialSymptomsKey.NAME -> NAME_VIEW
            InitialSymptomsKey.GENDER -> GENDER_VIEW
            InitialSymptomsKey.AGE -> AGE_VIEW
            InitialSymptomsKey.EXPERIENCE -> EXPERIENCE_VIEW
            InitialSymptomsKey.SYMPTOMS -> SYMPTOMS_VIEW
            InitialSymptomsKey.ADDITIONAL_SYMPTOMS -> ADDITIONAL_SYMPTOMS
            InitialSymptomsKey.TIME -> TIME_VIEW
            InitialSymptomsKey.LANGUAGE -> LANGUAGE_VIEW
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * A holder and item pair that matches no branch is silently left unbound. LANGUAGE and AGE
     * items reach the GenderViewHolder branch because onCreateViewHolder builds that holder for
     * them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is InfoCardViewHolder && item is InfoCard) {
            holder.bind(item)
        } else if (holder is NameViewHolder && item is InitialSymptomContainer) {
            holder.bind(item)
        } else if (holder is GenderViewHolder && item is InitialSymptomContainer) {
            holder.bind(item)
        } else if (holder is ExperienceViewHolder && item is InitialSymptomContainer) {
            holder.bind(item)
        } else if (holder is SymptomsViewHolder && item is InitialSymptomContainer) {
            holder.bind(item)
        } else if (holder is AdditionalSymptomsViewHolder && item is InitialSymptomContainer) {
            holder.bind(item)
        } else if (holder is TimeViewHolder && item is InitialSymptomContainer) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            INFO_CARD_VIEW -> InfoCardViewHolder(ItemInfoCardBinding.inflate(inflater, parent, false))
            NAME_VIEW -> NameViewHolder(ItemSymptomNameBinding.inflate(inflater, parent, false))
            GENDER_VIEW -> GenderViewHolder(ItemSymptomGenderBinding.inflate(inflater, parent, false))
            EXPERIENCE_VIEW -> ExperienceViewHolder(
                ItemSymptomExperienceBinding.inflate(
                inflater,
                parent,
                false
            ))
            SYMPTOMS_VIEW -> SymptomsViewHolder(ItemSymptomSymptomsBinding.inflate(inflater, parent, false))
            ADDITIONAL_SYMPTOMS -> AdditionalSymptomsViewHolder(
                ItemSymptomAdditionalBinding.inflate(inflater, parent, false)
            )
            // Language and age reuse the gender layout and holder. GenderViewHolder.bind then
            // chooses what to show by the container key.
            LANGUAGE_VIEW -> GenderViewHolder(ItemSymptomGenderBinding.inflate(inflater, parent, false))
            AGE_VIEW -> GenderViewHolder(
                ItemSymptomGenderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            TIME_VIEW -> TimeViewHolder(ItemSymptomTimeBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException()
        }
    }

    inner class InfoCardViewHolder(private val viewBinding: ItemInfoCardBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(infoCard: InfoCard) {
            viewBinding.iconIv.setImageResource(infoCard.icon)
            viewBinding.msgTv.setText(infoCard.title)
            // The action link is hidden on every bind, so this adapter never shows it.
            viewBinding.turnOnTv.visibility = View.GONE
        }
    }

    inner class NameViewHolder(private val binding: ItemSymptomNameBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InitialSymptomContainer) {
            binding.titleTv.setText(item.key.titleRes)
            // A non-String payload leaves nameTv unchanged, while the title above is still set.
            if (item.item is String) {
                binding.nameTv.setText(item.item)
            }
        }
    }

    inner class SymptomsViewHolder(private val binding: ItemSymptomSymptomsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: InitialSymptomContainer) {
            binding.titleTv.setText(item.key.titleRes)
            // If the payload is not a List, the holder stops here after setting only the title,
            // and the count and chips are not updated.
            val symptoms = item.item as? List<*> ?: return
            val count = symptoms.size
            // falls back to the plain number when the configured locale is rejected
            val formattedCount = try {
                NumberFormat.getInstance(Locale(LocaleConfig.languageCode)).format(count)
            } catch (e: IllegalArgumentException) {
                count.toString()
            }
            binding.subTitleTv.setText(binding.root.context.getString(R.string.n_items_were_selected, formattedCount))
            // Views are recycled, so chips from an earlier bind are cleared first. Without this
            // step, each rebind would append another full set of chips to flexBox.
            binding.flexBox.removeAllViews()
            symptoms.forEach { symptom ->
                val itemBinding = ItemSymptomBinding.inflate(LayoutInflater.from(binding.root.context), binding.flexBox, false)
                // An element that is not an InitialMatchingSymptom still produces a chip, but with
                // null text. Every chip is marked checked, because these are answers the user
                // already selected.
                itemBinding.titleTv.text = (symptom as? InitialMatchingSymptom)?.title
                itemBinding.titleTv.isChecked = true
                binding.flexBox.addView(itemBinding.root)
            }
        }
    }

    inner class GenderViewHolder(private val binding: ItemSymptomGenderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: InitialSymptomContainer) {
            binding.titleTv.setText(item.key.titleRes)
            // Any other key falls to the empty branch, which leaves only the title set.
            when(item.key){
                InitialSymptomsKey.GENDER -> {
                    val gender = item.item as? Gender ?: return
                    binding.symptomTitleTv.setText(gender.titleRes)
                    binding.symptomTitleTv.startDrawable = ContextCompat.getDrawable(binding.root.context, gender.iconRes)
                }
                InitialSymptomsKey.LANGUAGE -> {
                    val language = item.item as? String ?: return
                    // Only the exact lowercase codes "english" and "arabic" map to string
                    // resources. Any other code is passed to HourUtils.languageName.
                    when(language) {
                        "english" -> binding.symptomTitleTv.setText(R.string.english)
                        "arabic" -> binding.symptomTitleTv.setText(R.string.arabic)
                        else -> binding.symptomTitleTv.text = HourUtils.languageName(language)
                    }
                }
                InitialSymptomsKey.AGE -> {
                    binding.symptomTitleTv.text = item.item as? String ?: return
                }
                else -> {}
            }
        }
    }

    inner class ExperienceViewHolder(private val binding: ItemSymptomExperienceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InitialSymptomContainer) {
            binding.mainTitleTv.setText(item.key.titleRes)
            // The experience title, description and icon all come from the enum constant's
            // resource ids. A payload that is not a TherapyExperience leaves only the section
            // title.
            val experience = item.item as? TherapyExperience ?: return
            binding.titleTv.setText(experience.titleRes)
            binding.descriptionTv.setText(experience.subTitleRes)
            binding.iconIv.setImageResource(experience.iconRes)
        }
    }

    inner class AdditionalSymptomsViewHolder(
        private val binding: ItemSymptomAdditionalBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InitialSymptomContainer) {
            binding.titleTv.setText(item.key.titleRes)
            // The title is first set from the key. If the first element of the Pair is a String,
            // it replaces that title with a formatted one that includes the name. A non-String
            // second element leaves symptomsTv unchanged.
            val itemData = item.item as? Pair<*, *> ?: return
            val doctorName = itemData.first as? String

            doctorName?.let {
                binding.titleTv.text = binding.root.context.getString(
                    R.string.symptom_additional_symptoms_title,
                    it
                )
            }

            (itemData.second as? String)?.let {
                binding.symptomsTv.text = it
            }
        }
    }

    inner class TimeViewHolder(private val binding: ItemSymptomTimeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: InitialSymptomContainer) {
            binding.titleTv.setText(item.key.titleRes)
            val itemData = item.item as? Pair<*, *> ?: return
            // These ranges are inclusive and share their endpoints, so an hour such as 12 lies in
            // both morning and afternoon.
            val morning = 6..12
            val afternoon = 12..18
            val evening = 18..24
            val night = 0..6

            val fromTime = (itemData.first as? String)?.let { DateFormatter.toDate(it) }
            val toTime = (itemData.second as? String)?.let { DateFormatter.toDate(it) }
            // The time text and the period label are set only when both endpoints convert to
            // dates. Otherwise only the title is shown.
            if (fromTime.isNotNull() && toTime.isNotNull()) {
                // The device's 24-hour setting chooses between formatTime and formatHour. The
                // choice is applied to both ends, so the two halves of the range always use the
                // same style.
                val is24HoursFormat = DateFormat.is24HourFormat(binding.root.context)
                binding.timeTv.text = if (is24HoursFormat)
                    binding.root.context.getString(
                        R.string.combine_via_dash,
                        DateFormatter.formatTime(fromTime),
                        DateFormatter.formatTime(toTime)
                    )
                else binding.root.context.getString(
                    R.string.combine_via_dash,
                    DateFormatter.formatHour(fromTime),
                    DateFormatter.formatHour(toTime)
                )

                val from = HourUtils.hourOf(fromTime)
                // an end time at midnight counts as hour 24
                val to = HourUtils.hourOf(toTime).let { if (it == 0) 24 else it }

                // A label is given only when both hours fall inside the same range, and the first
                // matching branch wins. For example, 9 to 11 gives morning, and 12 to 12 also
                // gives morning because that branch is checked first. 20 to 0 becomes 20 to 24 and
                // gives evening. 10 to 14 spans two ranges, and 22 to 2 matches no branch, so both
                // show the empty string.
                binding.timeTitleTv.setText(when {
                    from in morning && to in morning -> R.string.morning
                    from in afternoon && to in afternoon -> R.string.afternoon
                    from in evening && to in evening  -> R.string.evening
                    from in night && to in night -> R.string.night_time
                    else -> R.string.empty_string
                })
            }
        }
    }

}
