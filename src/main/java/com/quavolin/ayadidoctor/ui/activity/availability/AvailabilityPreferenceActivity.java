/*
 * Hosts the availability-preference flow and turns one-shot navigation events from its view model
 * into fragment transactions, a new activity or finishing itself. onCreate registers five LiveData
 * observers, each a PreferenceObserver built with this activity and an index from 0 to 4. The
 * public static callbacks take the activity as a parameter and only forward to the private lambda
 * methods, which do the actual work. Both the add-availability and pop events remove the back
 * stack entry named "edit_prefs", so they share that fragment state.
 */
package com.quavolin.ayadidoctor.ui.activity.availability;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import app.availability.listeners.PreferenceObserver;

import com.quavolin.ayadidoctor.databinding.ActivityAvailabilityPreferenceBinding;
import com.quavolin.ayadidoctor.ui.activity.BaseTherapistActivity;
import com.quavolin.ayadidoctor.ui.fragment.availability.preference.ConfirmChangesFragment;
import com.quavolin.ayadidoctor.ui.fragment.availability.preference.PreferenceFragment;
import com.quavolin.ayadidoctor.vm.availability.AvailabilityPreferenceSharedViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

@SuppressWarnings("unused")
public final class AvailabilityPreferenceActivity extends BaseTherapistActivity<ActivityAvailabilityPreferenceBinding> {
    public AvailabilityPreferenceActivity() {
        super(ActivityAvailabilityPreferenceBinding.class);
    }
    //region View Model
    private final Lazy viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AvailabilityPreferenceSharedViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);
    /**
     * The view model is created on the first call through ViewModelLazy and kept in this
     * activity's ViewModelStore, so later calls and a recreated activity get the same instance.
     */
    private AvailabilityPreferenceSharedViewModel getViewModel() {
        return (AvailabilityPreferenceSharedViewModel) viewModelDelegate.getValue();
    }
    //endregion View Model
    //region Initialization
    private void initObservers() {
        // Each observe call passes this activity as the LifecycleOwner, so LiveData only delivers
        // while the activity is at least started and drops the observer when it is destroyed.
        getViewModel().getNavigateToPreferenceLD().observe(this, new PreferenceObserver(this, 0));
        getViewModel().getNavigateToTBDLD().observe(this, new PreferenceObserver(this, 1));
        getViewModel().getClosePreferencesLD().observe(this, new PreferenceObserver(this, 2));
        getViewModel().getNavigateToAddAvailabilityLD().observe(this, new PreferenceObserver(this, 3));
        getViewModel().getPopEditPrefsStackLD().observe(this, new PreferenceObserver(this, 4));
    }
    //endregion Initialization
    //region Observer Callbacks
    public static void onNavigateToPreference(AvailabilityPreferenceActivity activity, Unit unit) {
        initObservers$lambda_0(activity, unit);
    }

    public static void onNavigateToAddAvailability(AvailabilityPreferenceActivity activity, Unit unit) {
        initObservers$lambda_3(activity, unit);
    }

    public static void onNavigateToTBD(AvailabilityPreferenceActivity activity, Unit unit) {
        initObservers$lambda_1(activity, unit);
    }

    public static void onPopEditPrefsStack(AvailabilityPreferenceActivity activity, Unit unit) {
        initObservers$lambda_4(activity, unit);
    }

    public static void onClosePreferences(AvailabilityPreferenceActivity activity, Unit unit) {
        initObservers$lambda_2(activity, unit);
    }

    /**
     * The Unit payload is ignored. Only the fact that the event fired matters.
     */
    private static void initObservers$lambda_0(AvailabilityPreferenceActivity activity, Unit unit) {
        PreferenceFragment.Companion companion = PreferenceFragment.Companion;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        companion.showInstance(supportFragmentManager);
    }

    private static void initObservers$lambda_1(AvailabilityPreferenceActivity activity, Unit unit) {
        ConfirmChangesFragment.Companion companion = ConfirmChangesFragment.Companion;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        companion.showInstance(supportFragmentManager);
    }

    /**
     * Closing the preferences ends the whole activity, which also drops every fragment it hosts.
     */
    private static void initObservers$lambda_2(AvailabilityPreferenceActivity activity, Unit unit) {
        activity.finish();
    }

    /**
     * Starts AddAvailabilityActivity first and then clears the edit-preference screens, so
     * returning from it shows what was below "edit_prefs". If no entry has that name, nothing is
     * popped. The pop is enqueued and runs after this method returns.
     */
    private static void initObservers$lambda_3(AvailabilityPreferenceActivity activity, Unit unit) {
        activity.startActivity(new Intent(activity, AddAvailabilityActivity.class));
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // pops the "edit_prefs" entry together with everything above it
        supportFragmentManager.popBackStack("edit_prefs", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Same pop as initObservers$lambda_3 but with no navigation, so the user goes back to whatever
     * sat below the edit-preference screens.
     */
    private static void initObservers$lambda_4(AvailabilityPreferenceActivity activity, Unit unit) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // pops the "edit_prefs" entry together with everything above it
        supportFragmentManager.popBackStack("edit_prefs", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    //endregion Observer Callbacks
    //region Overrides
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are registered once per activity instance, after the base onCreate has run.
        // Registering them again would deliver each event twice.
        initObservers();
    }
    //endregion Overrides
}
