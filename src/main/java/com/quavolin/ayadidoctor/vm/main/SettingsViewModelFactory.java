/*
 * Builds a SettingsViewModel around the AnalyticsUtils passed into the constructor, for use as a
 * ViewModelProvider factory.
 */
package com.quavolin.ayadidoctor.vm.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavolin.ayadidoctor.utils.AnalyticsUtils;

public final class SettingsViewModelFactory implements ViewModelProvider.Factory {
    private final AnalyticsUtils analyticsUtils;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This accepts SettingsViewModel and any of its supertypes. Any other requested class
        // throws.
        if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            SettingsViewModel settingsViewModel = new SettingsViewModel(this.analyticsUtils);
            return (T) settingsViewModel;
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    public SettingsViewModelFactory(AnalyticsUtils analyticsUtils) {
        super();
        this.analyticsUtils = analyticsUtils;
    }
}
