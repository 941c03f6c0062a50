/*
 * Shows the availability preferences as a refreshable list under a toolbar, backed by a view model
 * shared at activity scope. Once the view exists it builds and attaches the adapter, wires the
 * toolbar, scroll shadow and pull-to-refresh, then observes the items and loading state. Adapter
 * callbacks send the automatic toggle to the view model and open the edit and how-it-works screens
 * through the parent fragment manager. Both back paths pop the back stack.
 */
package com.quavolin.ayadidoctor.ui.fragment.availability.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseFragment;
import util.AppUtils;
import util.ScrollShadowHelper;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.databinding.FragmentAvailabilityPreferenceBinding;
import com.quavolin.ayadidoctor.ui.adapter.availability.preference.PreferenceAdapter;
import com.quavolin.ayadidoctor.vm.availability.AvailabilityPreferenceSharedViewModel;

import java.util.List;

import kotlin.Unit;

public final class PreferenceFragment extends BaseFragment<FragmentAvailabilityPreferenceBinding> implements PreferenceAdapter.PreferenceListener {

    /**
     * Holds the fully qualified class name, which Companion uses as the fragment tag.
     */
    private static final String TAG = PreferenceFragment.class.getName();

    /**
     * Created in onViewCreated, so it is null until the view exists. initViews and the item
     * observer only run after it is set.
     */
    private PreferenceAdapter adapter;

    public PreferenceFragment() {
        super(FragmentAvailabilityPreferenceBinding.class);
    }

    @NonNull
    @Override
    public AvailabilityPreferenceSharedViewModel getViewModel() {
        // Asking the activity's provider returns one instance per activity. Repeated calls get
        // that same instance, and other fragments of the activity that request this class share
        // its state.
        return new ViewModelProvider(requireActivity()).get(AvailabilityPreferenceSharedViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back button handling
        AppUtils.registerBackCallback(requireActivity(), this, () -> {
            popBackStack();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Create adapter (first argument left to its default)
        adapter = new PreferenceAdapter(null, this, 1, null);
        // Init views
        initViews();
        initListeners();
        initObservers();
    }

    @Override
    public void onAutomaticEnableClick(boolean newValue) {
        getViewModel().onAutomaticEnableClick(newValue);
    }

    @Override
    public void onEditClick() {
        //open edit screen
        EditPreferenceFragment.Companion.showInstance(getParentFragmentManager());
    }

    @Override
    public void onHowItWorksClick() {
        HowItWorksDialogFragment.Companion.showInstance(getParentFragmentManager());
    }

    private void initViews() {
        // Navigation icon
        final Toolbar toolbar = getBinding().toolbar;
        Context context = requireContext();
        int color = ContextCompat.getColor(context, R.color.primary);
        Drawable navIcon = ContextCompat.getDrawable(context, R.drawable.ic_round_arrow_back_24);
        assert navIcon != null;
        navIcon.setTint(color);
        toolbar.setNavigationIcon(navIcon);
        // Setup adapter
        getBinding().recycler.setAdapter(adapter);
    }

    private void initListeners() {
        // Back
        getBinding().toolbar.setNavigationOnClickListener(this::navigateBack);
        // Shadow for toolbar
        ScrollShadowHelper.attach(getBinding().recycler, getBinding().toolbar, 0.0F, 2);
        // Swipe refresh
        getBinding().swipeRefresh.setOnRefreshListener(this::swipeRefreshPulled);
    }

    private void initObservers() {
        // Preference items
        getViewModel().getPreferenceItemsLD().observe(getViewLifecycleOwner(), this::submitItems);
        // Loading state
        getViewModel().isLoadingLD().observe(getViewLifecycleOwner(), this::setRefreshing);
    }

    private void navigateBack(View view) {
        popBackStack();
    }

    private void swipeRefreshPulled() {
        getViewModel().onSwipeRefreshPulled();
    }

    private void submitItems(@NonNull List list) {
        adapter.updateItems(list);
    }

    private void setRefreshing(@NonNull Boolean isRefreshing) {
        getBinding().swipeRefresh.setRefreshing(isRefreshing);
    }

    /**
     * These static bridges let outside classes such as PreferenceObserver reach the private
     * handlers; each one just calls the matching instance method.
     */
    public static void updateAdapterItems(PreferenceFragment fragment, List list) {
        fragment.submitItems(list);
    }

    public static void onSwipeRefresh(PreferenceFragment fragment) {
        fragment.swipeRefreshPulled();
    }

    public static void updateRefreshing(PreferenceFragment fragment, Boolean isRefreshing) {
        fragment.setRefreshing(isRefreshing);
    }

    public static void onNavigationClick(PreferenceFragment fragment, View view) {
        fragment.navigateBack(view);
    }

    public static final class Companion {

        private Companion() {}

        public final String getTAG() {
            return TAG;
        }

        /**
         * Replaces whatever is in R.id.container with a new instance tagged with TAG. It records
         * the transaction on the back stack, so going back restores the previous content.
         */
        public void showInstance(@NonNull FragmentManager fm) {
            PreferenceFragment fragment = new PreferenceFragment();
            fm.beginTransaction()
                    .replace(R.id.container, fragment, getTAG())
                    .addToBackStack(null)
                    .commit();
        }
    }

    @NonNull
    public static final Companion Companion = new Companion();

}
