/*
 * Handles clicks on the settings preferences, with each instance bound to one preference by its
 * mode. Depending on the mode, it starts the availability, language or new password screen, or
 * opens terms or privacy in a WebPageDialog. It can also report a notification switch's state to
 * the view model, or show the logout dialog. Every branch returns true, which tells the preference
 * framework the click was consumed.
 */
package com.quavolin.ayadidoctor.ui.fragment.main;

import android.content.Intent;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import app.util2.LocaleConfig;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.ui.activity.availability.AvailabilityPreferenceActivity;
import com.quavolin.ayadidoctor.ui.activity.language.LanguageActivity;
import com.quavolin.ayadidoctor.ui.activity.settings.NewPasswordActivity;

import dialog.WebPageDialog;

public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener {
    public final int $mode;
    public final SettingsFragment fragment;

    public SettingsPreferenceListener(SettingsFragment settingsFragment, int i) {
        this.$mode = i;
        switch (i) {
            default:
                this.fragment = settingsFragment;
                return;
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Modes 0 to 6 each map to one preference. Any other value falls through to
        // showLogoutDialog.
        switch (this.$mode) {
            case 0:
                this.fragment.startActivity(new Intent(this.fragment.requireActivity(), AvailabilityPreferenceActivity.class));
                return true;
            // The page depends on LocaleConfig.languageCode. Exactly "ar" picks the Arabic page.
            // Any other code, including null, picks the default page.
            case 1:
                WebPageDialog.show(this.fragment.getParentFragmentManager(), this.fragment.getString(R.string.terms_of_use), "ar".equals(LocaleConfig.languageCode) ? "https://clinic.example/ar/terms-of-use/" : "https://clinic.example/terms-of-use");
                return true;
            case 2:
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), LanguageActivity.class));
                return true;
            case 3:
                WebPageDialog.show(this.fragment.getParentFragmentManager(), this.fragment.getString(R.string.privacy_policy), "ar".equals(LocaleConfig.languageCode) ? "https://clinic.example/ar/privacy-policy/" : "https://clinic.example/privacy-policy");
                return true;
            case 4:
                this.fragment.startActivity(new Intent(this.fragment.requireActivity(), NewPasswordActivity.class));
                return true;
            // The switch flips its checked state before the click listener runs, so isChecked() is
            // already the new value here. A preference that is not a SwitchPreferenceCompat throws
            // ClassCastException.
            case 5:
                this.fragment.getViewModel().onEmailNotificationsClick(((SwitchPreferenceCompat) preference).isChecked());
                return true;
            case 6:
                this.fragment.getViewModel().onPushNotificationsClick(((SwitchPreferenceCompat) preference).isChecked());
                return true;
            default:
                this.fragment.showLogoutDialog();
                return true;
        }
    }
}
