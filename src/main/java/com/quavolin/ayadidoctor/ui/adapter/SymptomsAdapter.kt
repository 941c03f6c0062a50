/*
 * Renders a symptoms screen as one RecyclerView holding info cards, symptom category rows and
 * grouped symptom sections. getItemViewType maps each element's class to a view-type id, and
 * onCreateViewHolder inflates the binding for that id. onBindViewHolder then passes the element to
 * the matching holder. The list is fixed at construction and has no replace method here, so
 * showing different content means building a new adapter. Each grouped section builds its own
 * nested adapter over its symptoms.
 */
package com.quavolin.ayadidoctor.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.entity.InfoCard
import com.quavolin.ayadidoctor.data.entity.Symptom
import com.quavolin.ayadidoctor.data.entity.SymptomCategory
import com.quavolin.ayadidoctor.data.enums.SymptomsKey
import com.quavolin.ayadidoctor.databinding.ItemSymptomCategoryBinding
import com.quavolin.ayadidoctor.databinding.ItemSymptomsBinding
import com.quavolin.shared.databinding.ItemInfoCardBinding

class SymptomsAdapter(
    private val items: List<Any> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Only InfoCard, SymptomCategory and SymptomsContainer are accepted. Any other element throws
     * IllegalArgumentException when its position is laid out.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is InfoCard -> INFO_CARD_VIEW
        is SymptomCategory -> SYMPTOM_CATEGORY_VIEW
        is SymptomsContainer -> SYMPTOM_DETAILED_VIEW
        else -> throw IllegalArgumentException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder and item whose types don't match bind nothing, so the row keeps its previous
        // content.
        when {
            holder is InfoCardViewHolder && item is InfoCard -> holder.bind(item)
            holder is SymptomCategoryViewHolder && item is SymptomCategory -> holder.bind(item)
            holder is SymptomsViewHolder && item is SymptomsContainer -> holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            INFO_CARD_VIEW -> {
                val binding = ItemInfoCardBinding.inflate(inflater, parent, false)
                InfoCardViewHolder(binding)
            }

            SYMPTOM_CATEGORY_VIEW -> {
                val binding = ItemSymptomCategoryBinding.inflate(inflater, parent, false)
                SymptomCategoryViewHolder(binding)
            }

            SYMPTOM_DETAILED_VIEW -> {
                val binding = ItemSymptomsBinding.inflate(inflater, parent, false)
                SymptomsViewHolder(binding)
            }

            else -> throw IllegalArgumentException()
        }
    }

    inner class SymptomCategoryViewHolder(private val binding: ItemSymptomCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(symptomCategory: SymptomCategory) {
            with(binding) {
                titleTv.setText(symptomCategory.title)
                descriptionTv.setText(symptomCategory.description)

                // Loading through the row's root view ties the request to that view. Glide
                // replaces any earlier load into iconIv when the holder is rebound.
                Glide.with(binding.root)
                    .load(symptomCategory.icon)
                    .into(iconIv)
            }
        }
    }

    inner class InfoCardViewHolder(private val viewBinding: ItemInfoCardBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(infoCard: InfoCard) {
            with(viewBinding) {
                iconIv.setImageResource(infoCard.icon)
                msgTv.setText(infoCard.title)
                // The turnOnTv label is hidden on every bind, so info cards in this list never
                // show it.
                turnOnTv.visibility = View.GONE
            }
        }
    }


    inner class SymptomsViewHolder(
        private val binding: ItemSymptomsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(symptomsContainer: SymptomsContainer) {
            val context: Context = binding.root.context
            binding.titleTv.setText(symptomsContainer.title)

            // Sections keyed CLIENT_AGE or LANGUAGE show no count line. Every other key shows how
            // many symptoms the section holds.
            if (symptomsContainer.key != SymptomsKey.CLIENT_AGE
                && symptomsContainer.key != SymptomsKey.LANGUAGE
            ) {
                // Exactly one item uses the singular string. Any other size, including 0, fills
                // the plural string's argument with the count as text, so 3 items passes "3".
                binding.countTv.text = if (symptomsContainer.items.size == 1) {
                    context.getString(R.string.item_were_selected)
                } else {
                    context.getString(
                        R.string.n_items_were_selected,
                        symptomsContainer.items.size.toString()
                    )
                }
                // Visibility is set in both branches because a recycled holder may still carry the
                // countTv state of a previous section.
                binding.countTv.visibility = View.VISIBLE
            } else {
                binding.countTv.visibility = View.GONE
            }

            // A new nested adapter is created on each bind over this section's symptom list.
            binding.recycler.adapter = SymptomDetailedAdapter(symptomsContainer.items)
        }
    }

    companion object {
        private const val INFO_CARD_VIEW = 0
        private const val SYMPTOM_CATEGORY_VIEW = 1
        private const val SYMPTOM_DETAILED_VIEW = 2
    }

    /**
     * Groups symptoms under one key. title is a string resource id, and the size of items drives
     * the count text.
     */
    data class SymptomsContainer(
        val key: SymptomsKey,
        @StringRes val title: Int,
        val items: List<Symptom>
    )
}
