/*
 * Builds TherapistVideoSessionViewModel instances with a SavedStateHandle from the owner's
 * saved-state registry. Each instance gets the context, room configs and analytics helper this
 * factory stored at construction. The second constructor takes a bit mask and a marker, replaces
 * defaultArgs with null when the mask says so, and forwards to the first.
 */
package com.quavolin.ayadidoctor.vm.session;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.quavolin.ayadidoctor.utils.AnalyticsUtils;

import app.model.SessionRoomConfigs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TherapistVideoSessionViewModelFactory extends AbstractSavedStateViewModelFactory {

    private final Context context;
    private final SessionRoomConfigs sessionRoomConfigs;
    private final AnalyticsUtils analyticsUtils;

    public TherapistVideoSessionViewModelFactory(
            @NonNull SavedStateRegistryOwner owner,
            @NonNull Context context,
            @NonNull SessionRoomConfigs sessionRoomConfigs,
            @NonNull AnalyticsUtils analyticsUtils,
            @Nullable Bundle defaultArgs
    ){
        super(owner, defaultArgs);
        this.context = context;
        this.sessionRoomConfigs = sessionRoomConfigs;
        this.analyticsUtils = analyticsUtils;
    }

    // Bit 0x10 of defaultsMask selects the default (null) for defaultArgs.
    public TherapistVideoSessionViewModelFactory(
            SavedStateRegistryOwner owner,
            Context context,
            SessionRoomConfigs sessionRoomConfigs,
            AnalyticsUtils analyticsUtils,
            Bundle defaultArgs,
            int defaultsMask,
            DefaultConstructorMarker marker
    ){
        // Counting from bit 0 at owner, bit 0x10 is the fifth parameter. For example, a mask of
        // 0x10 passes null even if a Bundle was given, while a mask of 0 keeps the Bundle. The
        // marker is never read.
        this(owner, context, sessionRoomConfigs, analyticsUtils, (defaultsMask & 0x10) != 0 ? null : defaultArgs);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        // True for the view model class and for any of its supertypes. Each call returns a new
        // instance bound to the given handle, and any other class gets an
        // IllegalArgumentException.
        final boolean isAssignableFrom = modelClass.isAssignableFrom(TherapistVideoSessionViewModel.class);
        if (isAssignableFrom) {
            return (T)new TherapistVideoSessionViewModel(handle, context, sessionRoomConfigs, analyticsUtils);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
