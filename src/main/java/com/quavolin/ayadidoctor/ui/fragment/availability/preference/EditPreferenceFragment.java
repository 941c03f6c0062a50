/*
 * Lets the user edit working days and their hour ranges in a list, with an apply button that shows
 * the pending change count and is enabled by it. Row actions from EditPreferenceAdapter and hour
 * picks from AddHoursDialogFragment come back through this fragment's listener methods, which
 * forward them to the activity-scoped AvailabilityPreferenceSharedViewModel. The view model drives
 * the list through a full item list and single changed items, plus loading and change-count
 * streams. The toolbar arrow and the system back action both go through onEditPrefsBackPressed
 * rather than popping the stack here.
 */
package com.quavolin.ayadidoctor.ui.fragment.availability.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import extensions.AppUtils;
import extensions.ScrollShadowHelper;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.entity.WorkingDayData;
import com.quavolin.ayadidoctor.databinding.FragmentEditAvailabiltyPreferenceBinding;
import com.quavolin.ayadidoctor.ui.adapter.availability.preference.EditPreferenceAdapter;
import com.quavolin.ayadidoctor.vm.availability.AvailabilityPreferenceSharedViewModel;
import com.quavolin.shared.ui.custom.AyadiButton;

import app.ui.BaseFragment;

import kotlin.Unit;

public final class EditPreferenceFragment extends BaseFragment<FragmentEditAvailabiltyPreferenceBinding> implements EditPreferenceAdapter.EditPreferenceListener, AddHoursDialogFragment.WorkingHoursListener {
   public static final String EDIT_PREFS_STACK_TAG = "edit_prefs";
   public static final EditPreferenceFragment.Companion Companion = new EditPreferenceFragment.Companion();
   private static final String TAG = EditPreferenceFragment.class.getName();
   /**
    * Created in onViewCreated, so it is null before the first view exists and is replaced each
    * time the view is recreated.
    */
   EditPreferenceAdapter adapter;

   public EditPreferenceFragment() {
      super(FragmentEditAvailabiltyPreferenceBinding.class);
   }

   @Override
   public AvailabilityPreferenceSharedViewModel getViewModel() {
      ViewModel viewModel = new ViewModelProvider(this.requireActivity()).get(AvailabilityPreferenceSharedViewModel.class);
      return (AvailabilityPreferenceSharedViewModel) viewModel;
   }

   private final void initViews() {
      RecyclerView recycler = this.getBinding().recycler;
      recycler.setAdapter(this.adapter);
      Toolbar toolbar = this.getBinding().toolbar;
      Context context = this.requireContext();
      int tint = ContextCompat.getColor(context, R.color.primary);
      Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_round_arrow_back_24);
      drawable.setTint(tint);
      toolbar.setNavigationIcon(drawable);
      this.getBinding().toolbar.setTitle(R.string.edit_working_days_hours);
   }

   private final void initListeners() {
      this.getBinding().applyBtn.setOnClickListener(view -> this.getViewModel().onApplyChangesClick());
      this.getBinding().toolbar.setNavigationOnClickListener(view -> this.getViewModel().onEditPrefsBackPressed());
      RecyclerView recycler = this.getBinding().recycler;
      Toolbar toolbar = this.getBinding().toolbar;
      // mask 2 keeps the default elevation
      ScrollShadowHelper.attach$default(recycler, toolbar, 0.0F, 2);
   }

   private final void initObservers() {
      // The full list replaces the adapter's items, while the notify-item stream below updates a
      // single item.
      this.getViewModel().getEditPreferenceItemsLD().observe(this.getViewLifecycleOwner(), items -> this.adapter.updateItems(items));
      this.getViewModel().isLoadingLD().observe(this.getViewLifecycleOwner(), isLoading -> {
         AyadiButton applyBtn = this.getBinding().applyBtn;
         applyBtn.setLoading(isLoading);
      });
      // The item passed to updateItem comes from the view model after a row edit, so the adapter
      // keeps one source of truth with the shared state.
      this.getViewModel().getNotifyItemChangedLD().observe(this.getViewLifecycleOwner(), item -> this.adapter.updateItem(item));
      this.getViewModel().getChangesCountLD().observe(this.getViewLifecycleOwner(), count -> {
         String text;
         // A count of 3 gives the apply_changes text followed by " (3)" and enables the button.
         // Zero or less shows the plain text and disables it, so applying needs at least one
         // pending change.
         if (count.intValue() > 0) {
            text = this.getString(R.string.apply_changes) + " (" + count + ")";
         } else {
            text = this.getString(R.string.apply_changes);
         }
         this.getBinding().applyBtn.setText(text);
         this.getBinding().applyBtn.setEnabled(count.intValue() > 0);
      });
   }

   @Override
   public void onAddMoreHoursClick(WorkingDayData workingDayData, int oldFrom, int oldFromMinute, int oldTo, int oldToMinute) {
      AddHoursDialogFragment.Companion companion = AddHoursDialogFragment.Companion;
      FragmentManager parentFragmentManager = this.getParentFragmentManager();
      // Opens the hour picker on the parent fragment manager, with this fragment as its
      // WorkingHoursListener and the day's id plus the existing range's hours and minutes. The
      // chosen range comes back through onHoursSelected.
      companion.showInstance(parentFragmentManager, this, workingDayData.getId(), oldFrom, oldFromMinute, oldTo, oldToMinute);
   }

   @Override
   public void onDeleteLastRangeClick(WorkingDayData workingDayData) {
      this.getViewModel().onDeleteLastRangeClick(workingDayData);
   }

   @Override
   public void onWorkingDayEnableClick(WorkingDayData workingDayData, boolean isEnable) {
      this.getViewModel().onWorkingDayEnableClick(workingDayData, isEnable);
   }

   @Override
   public void onHoursSelected(int workingDayId, int from, int to) {
      this.getViewModel().onHoursSelected(workingDayId, from, to);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      FragmentActivity activity = this.requireActivity();
      // Back presses are captured while this fragment is shown and sent to the view model, as the
      // toolbar arrow does. The lambda returns Unit.INSTANCE because registerBackAction takes a
      // Kotlin function.
      AppUtils.registerBackAction(activity, this, () -> {
         EditPreferenceFragment.this.getViewModel().onEditPrefsBackPressed();
         return Unit.INSTANCE;
      });
      // The adapter must exist before initObservers and initViews, which both use it. This
      // fragment is passed as the receiver of the row callbacks it implements.
      this.adapter = new EditPreferenceAdapter(null, this, 1, null);
      this.initObservers();
      this.initListeners();
      this.initViews();
   }

   public static final class Companion {
      public final String getTAG() {
         return EditPreferenceFragment.TAG;
      }

      public final void showInstance(FragmentManager fm) {
         EditPreferenceFragment fragment = new EditPreferenceFragment();
         FragmentTransaction transaction = fm.beginTransaction();
         transaction.replace(R.id.container, fragment, this.getTAG());
         // The literal matches EDIT_PREFS_STACK_TAG and the name ConfirmChangesFragment gives its
         // own transaction, so both screens share one back-stack name.
         transaction.addToBackStack("edit_prefs");
         transaction.commit();
      }

      private Companion() {
      }
   }
}
