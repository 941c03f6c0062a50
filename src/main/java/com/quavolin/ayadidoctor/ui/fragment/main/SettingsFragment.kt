/*
 * Builds the settings screen from an XML preference resource and wires each row to an action:
 * notification switches report their state to a SettingsViewModel, and other rows open activities,
 * language-dependent web page dialogs or the Intercom messenger. Click listeners are attached in
 * onCreatePreferences but read viewModel only when tapped, after onViewCreated has created it.
 * Logout takes two steps: the confirmation dialog asks the view model to log out, and the move to
 * sign-in happens only when logoutSuccessLD emits.
 */
package com.quavolin.ayadidoctor.ui.fragment.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import dialog.WebPageDialog
import app.util2.LocaleConfig
import com.quavolin.ayadidoctor.R
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.ui.activity.availability.AvailabilityPreferenceActivity
import com.quavolin.ayadidoctor.ui.activity.language.LanguageActivity
import com.quavolin.ayadidoctor.ui.activity.settings.NewPasswordActivity
import com.quavolin.ayadidoctor.ui.activity.signin.SignInActivity
import com.quavolin.ayadidoctor.utils.analytics
import com.quavolin.ayadidoctor.utils.trackEvent
import com.quavolin.ayadidoctor.vm.main.SettingsViewModel
import com.quavolin.ayadidoctor.vm.main.SettingsViewModelFactory
import io.intercom.android.sdk.Intercom

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * Assigned in onViewCreated, so any code that reads it earlier, such as code run directly in
     * onCreatePreferences rather than in a click listener, would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = SettingsViewModelFactory(analytics)
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes and the factory builds it only the first time.
        viewModel = ViewModelProvider(this, factory).get(SettingsViewModel::class.java)
        initObservers()
        trackEvent("Settings_View")
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so emissions are delivered only while the fragment's view
        // exists, and the observer is removed when the view is destroyed.
        viewModel.logoutSuccessLD.observe(viewLifecycleOwner, Observer {
            // Start sign-in as a fresh task so the back stack is cleared after logout
            val intent = Intent(requireActivity(), SignInActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            requireActivity().finish()
        })
    }


    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)

        // Each lookup is null-safe, so a key missing from the settings resource just skips its
        // wiring. The switch starts from the stored CorePreferences value. By the time the click
        // listener runs, the switch has already toggled, so isChecked passes the new state.
        // Returning true marks the click as handled.
        findPreference<SwitchPreferenceCompat>("push_notifications")?.apply {
            isChecked = CorePreferences.isPushesEnabled
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                viewModel.onPushNotificationsClick(isChecked)
                true
            }
        }
        findPreference<SwitchPreferenceCompat>("email_notifications")?.apply {
            isChecked = CorePreferences.isEmailsEnabled
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                viewModel.onEmailNotificationsClick(isChecked)
                true
            }
        }
        findPreference<Preference>("manage_availability")?.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {

                val intent = Intent(requireActivity(), AvailabilityPreferenceActivity::class.java)
                startActivity(intent)
                true
            }
        }

        findPreference<Preference>("set_new_password")?.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                val intent = Intent(requireActivity(), NewPasswordActivity::class.java)
                startActivity(intent)
                true
            }
        }

        findPreference<Preference>("terms_of_use")?.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {

                // Only the exact code ar selects the Arabic page; any other code, such as en or
                // fr, gets the default page.
                val url = if (LocaleConfig.languageCode == "ar") {
                    "https://clinic.example/ar/terms-of-use/"
                } else {
                    "https://clinic.example/terms-of-use"
                }
                WebPageDialog.show(parentFragmentManager, getString(R.string.terms_of_use), url)
                true
            }
        }

        findPreference<Preference>("customer_care")?.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                Intercom.client().displayMessenger()
                true
            }
        }

        findPreference<Preference>("language")?.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(requireContext(), LanguageActivity::class.java))
                true
            }
        }

        findPreference<Preference>("privacy_policy")?.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {

                // Uses the same language rule as the terms link, so only ar gets the Arabic page.
                val url = if (LocaleConfig.languageCode == "ar") {
                    "https://clinic.example/ar/privacy-policy/"
                } else {
                    "https://clinic.example/privacy-policy"
                }
                WebPageDialog.show(parentFragmentManager, getString(R.string.privacy_policy), url)
                true
            }
        }

        findPreference<Preference>("log_out")?.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                showLogoutDialog()
                true
            }
        }
    }

    /**
     * Shows a yes/no confirmation. The negative button only dismisses, so nothing is tracked or
     * sent unless the user confirms.
     */
    fun showLogoutDialog() {
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.are_you_sure_you_want_to_logout)
            .setPositiveButton(R.string.yes) { _, _ ->
                trackEvent("LogoutTherapist_Click")
                // Does not navigate by itself. The user leaves the screen only when the view model
                // emits on logoutSuccessLD, which the observer in initObservers handles.
                viewModel.onLogoutBtnClick()
            }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }
}
