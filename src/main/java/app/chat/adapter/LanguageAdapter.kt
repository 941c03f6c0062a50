/*
 * Feeds a RecyclerView from a fixed list of Language values. Each holder wraps one inflated simple
 * list row, and binding a position writes that language's label into the row and points the row's
 * click at onLanguageClick.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavolin.shared.databinding.ItemSimpleListBinding
import com.quavolin.shared.enums.Language

/**
 * The languages of the language screen, each row showing the language's own name; a tap hands
 * the language to onLanguageClick.
 */
class LanguageAdapter(
    private val languages: List<Language>,
    @JvmField val onLanguageClick: (Language) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageHolder>() {

    override fun getItemCount(): Int = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder =
        LanguageHolder(ItemSimpleListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val language = languages[position]
        holder.binding.rootView.text = language.label
        // The listener is set anew on each bind, so a recycled row reports the language it now
        // shows.
        holder.binding.root.setOnClickListener { onLanguageClick(language) }
    }

    class LanguageHolder(val binding: ItemSimpleListBinding) : RecyclerView.ViewHolder(binding.root)
}
