/*
 * Supplies a settings-screen preference row with a custom footer layout, and on every bind writes
 * a version label into its text view.
 */
package com.quavolin.ayadidoctor.data.sharedprefs

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.quavolin.ayadidoctor.R

class FooterPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : Preference(context, attrs) {

    init {
        // This is set in init so the footer layout is in place before any view is built for this
        // preference.
        layoutResource = R.layout.item_settings_footer
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        super.onBindViewHolder(holder)

        // A null holder skips the text update; the label comes from the version_n format string
        // with a fixed version value.
        holder?.apply {
            CorePreferences.user
            (findViewById(R.id.version_tv) as TextView).text = context.getString(R.string.version_n, "3.5.2")
        }
    }
}
