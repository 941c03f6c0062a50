/*
 * Supplies a settings-screen row that shows the name, email and avatar of the user held in
 * CorePreferences. The values are read again on every bind, so a rebind after the stored user
 * changes shows the new data.
 */
package com.quavolin.ayadidoctor.data.sharedprefs

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.quavolin.ayadidoctor.R
import com.bumptech.glide.Glide

class ProfilePreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : Preference(context, attrs) {

    init {
        // This is set in init so the profile layout is used for every view created for this row.
        layoutResource = R.layout.item_settings_profile
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        super.onBindViewHolder(holder)

        holder?.apply {
            // The user is read once per bind, and that same object feeds all three views.
            val user = CorePreferences.user
            (findViewById(R.id.name_tv) as TextView).text = user.fullName
            (findViewById(R.id.email_tv) as TextView).text = user.email

            (findViewById(R.id.avatar_iv) as ImageView).apply {
                // Glide loads avatarUrl asynchronously into the image view, keyed to the
                // preference's context rather than the holder's view.
                Glide.with(this@ProfilePreference.context).load(user.avatarUrl).into(this)
            }
        }
    }
}
