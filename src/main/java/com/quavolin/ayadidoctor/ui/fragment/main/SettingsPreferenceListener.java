package com.quavolin.ayadidoctor.ui.fragment.main;

import androidx.preference.Preference;

/**
 * Maps the mode to a settings preference click handler. The mode numbers do not follow the handler
 * suffix order, so check this table before adding cases.
 */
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
        switch (this.$mode) {
            case 0:
                return SettingsFragment.setupUi$lambda2(this.fragment, preference);
            case 1:
                return SettingsFragment.setupUi$lambda4(this.fragment, preference);
            case 2:
                return SettingsFragment.setupUi$lambda6(this.fragment, preference);
            case 3:
                return SettingsFragment.setupUi$lambda7(this.fragment, preference);
            case 4:
                return SettingsFragment.setupUi$lambda3(this.fragment, preference);
            case 5:
                return SettingsFragment.setupUi$lambda1(this.fragment, preference);
            case 6:
                return SettingsFragment.setupUi$lambda0(this.fragment, preference);
            // Mode 7 and above all go to this handler. The handler that needs no fragment is wired
            // through MainCallbacks instead.
            default:
                return SettingsFragment.setupUi$lambda9(this.fragment, preference);
        }
    }
}
