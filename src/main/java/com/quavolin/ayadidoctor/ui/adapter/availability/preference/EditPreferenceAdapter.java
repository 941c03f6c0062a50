/*
 * Lists an info card, section headers and editable working days in a RecyclerView. getItemViewType
 * maps each entry by class to one of three row types, and onBindViewHolder binds only when holder
 * and entry agree. The adapter never changes a WorkingDayData; each row action goes to
 * EditPreferenceListener, and a row shows changed data only after updateItem or updateItems is
 * called. A day row recreates its hour-range views on every bind from day.getWorkingHours().
 */
package com.quavolin.ayadidoctor.ui.adapter.availability.preference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.entity.WorkingDayData;
import com.quavolin.ayadidoctor.data.listitems.HeaderListItem;
import com.quavolin.ayadidoctor.data.listitems.InfoCardListItem;
import com.quavolin.ayadidoctor.databinding.ItemSettingsCategoryBinding;
import com.quavolin.ayadidoctor.databinding.ItemWorkingDayEditBinding;
import com.quavolin.ayadidoctor.databinding.ItemWorkingHoursRangeBinding;
import com.quavolin.shared.databinding.ItemInfoCardBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util2.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

/**
 * Stands in for the app's missing edit list of working days: an info card, a header, then one row
 * per day with its switch, its hour ranges (the last one deletable) and an add-hours button that
 * offers the hours after the last range.
 */
public final class EditPreferenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row-type codes; getItemViewType and onCreateViewHolder must agree on them, and any other
     * code is rejected.
     */
    private static final int INFO_CARD_VIEW = 0;
    private static final int HEADER_VIEW = 1;
    private static final int WORKING_DAY_VIEW = 2;

    private final EditPreferenceListener listener;
    /**
     * The constructor keeps the caller's list itself, while updateItems swaps in a copy.
     */
    private List<? extends Object> items;

    public EditPreferenceAdapter(List<? extends Object> items, EditPreferenceListener listener) {
        this.items = items;
        this.listener = listener;
    }

    // When bit 0 of i is set, the given list is ignored and a new empty ArrayList is used.
    public EditPreferenceAdapter(List list, EditPreferenceListener listener, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new ArrayList() : list, listener);
    }

    public final void updateItems(List<? extends Object> items) {
        // Copies the entries, so edits the caller makes to its own list afterwards are not shown
        // until another update.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    // Redraws the row holding this item; an item not in the list changes nothing.
    public final void updateItem(Object item) {
        // indexOf compares with equals and returns the first match, so only that one row is
        // redrawn.
        int position = items.indexOf(item);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry of any other class throws IllegalArgumentException here, so the list may hold
        // only these three classes.
        Object item = items.get(position);
        if (item instanceof InfoCardListItem) {
            return INFO_CARD_VIEW;
        }
        if (item instanceof HeaderListItem) {
            return HEADER_VIEW;
        }
        if (item instanceof WorkingDayData) {
            return WORKING_DAY_VIEW;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == INFO_CARD_VIEW) {
            return new InfoCardViewHolder(ItemInfoCardBinding.inflate(inflater, parent, false));
        } else if (viewType == HEADER_VIEW) {
            return new HeaderViewHolder(ItemSettingsCategoryBinding.inflate(inflater, parent, false));
        } else if (viewType == WORKING_DAY_VIEW) {
            return new EditWorkingDayViewHolder(ItemWorkingDayEditBinding.inflate(inflater, parent, false));
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Binds only when holder and entry types match; after a list change without a notify, a
        // mismatched row keeps its earlier content instead of failing.
        if (holder instanceof InfoCardViewHolder && item instanceof InfoCardListItem) {
            ((InfoCardViewHolder) holder).bind((InfoCardListItem) item);
        } else if (holder instanceof HeaderViewHolder && item instanceof HeaderListItem) {
            ((HeaderViewHolder) holder).bind((HeaderListItem) item);
        } else if (holder instanceof EditWorkingDayViewHolder && item instanceof WorkingDayData) {
            ((EditWorkingDayViewHolder) holder).bind((WorkingDayData) item);
        }
    }

    public final class InfoCardViewHolder extends RecyclerView.ViewHolder {
        private final ItemInfoCardBinding binding;

        public InfoCardViewHolder(ItemInfoCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(InfoCardListItem item) {
            binding.iconIv.setImageResource(item.getIconRes());
            binding.msgTv.setText(item.getTitleRes());
            // The action label is hidden, so the card only informs.
            binding.turnOnTv.setVisibility(View.GONE);
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ItemSettingsCategoryBinding binding;

        public HeaderViewHolder(ItemSettingsCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(HeaderListItem item) {
            binding.title.setText(item.getTitleRes());
            // The header's action button is hidden; headers here take no input.
            binding.actionBtn.setVisibility(View.GONE);
        }
    }

    public final class EditWorkingDayViewHolder extends RecyclerView.ViewHolder {
        private final ItemWorkingDayEditBinding binding;

        public EditWorkingDayViewHolder(ItemWorkingDayEditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // A click on the day flips its switch, which reports through onCheckedChange.
        public static void handleClick(ItemWorkingDayEditBinding binding, View view) {
            // Changing the switch runs the listener that bind set, so a tap anywhere on the day
            // ends in onWorkingDayEnableClick with the new state.
            SwitchCompat switchControl = binding.switchControl;
            switchControl.setChecked(!switchControl.isChecked());
        }

        public static void onCheckedChange(EditPreferenceAdapter adapter, WorkingDayData day, CompoundButton button, boolean isChecked) {
            // Only reports the new state; day.isChecked() and the rest of the row stay as they
            // were until the row is bound again.
            adapter.listener.onWorkingDayEnableClick(day, isChecked);
        }

        public final void bind(WorkingDayData day) {
            EditPreferenceAdapter adapter = EditPreferenceAdapter.this;
            binding.titleTv.setText(day.getLocaleRes());
            binding.subTitleTv.setText(R.string.non_working_day);
            // The non-working-day subtitle shows only while the day is off.
            binding.subTitleTv.setVisibility(day.isChecked() ? View.GONE : View.VISIBLE);
            // The listener is set after the state, so binding reports nothing.
            binding.switchControl.setOnCheckedChangeListener(null);
            binding.switchControl.setChecked(day.isChecked());
            binding.switchControl.setOnCheckedChangeListener(new CheckedChangeDispatcher(adapter, day));
            binding.dayContainer.setOnClickListener(view -> handleClick(binding, view));

            // Holders are reused for other days, so the old range views are cleared before the
            // current ones are added.
            binding.workingHoursContainer.removeAllViews();
            List<Pair<String, String>> ranges = day.getWorkingHours();
            // Stays 0 for a checked day with no ranges, so the add-hours button then offers the
            // whole day from 0 to 24.
            int nextFrom = 0;
            if (day.isChecked()) {
                LayoutInflater inflater = LayoutInflater.from(binding.getRoot().getContext());
                for (int i = 0; i < ranges.size(); i++) {
                    Pair<String, String> range = ranges.get(i);
                    // Passing true attaches each inflated range to workingHoursContainer, in list
                    // order.
                    ItemWorkingHoursRangeBinding rangeBinding = ItemWorkingHoursRangeBinding.inflate(inflater, binding.workingHoursContainer, true);
                    // Each time string is parsed and formatted again for display rather than shown
                    // as stored.
                    rangeBinding.workingFromTimeTv.setText(DateFormatter.INSTANCE.formatTime(DateFormatter.INSTANCE.parseTime(range.getFirst())));
                    rangeBinding.workingToTimeTv.setText(DateFormatter.INSTANCE.formatTime(DateFormatter.INSTANCE.parseTime(range.getSecond())));
                    // Only the last range can be deleted.
                    boolean isLast = i == ranges.size() - 1;
                    rangeBinding.deleteBtn.setVisibility(isLast ? View.VISIBLE : View.GONE);
                    // Every range gets a delete listener, but only the last range's button is
                    // visible; the listener gets the day, not the range.
                    rangeBinding.deleteBtn.setOnClickListener(view -> adapter.listener.onDeleteLastRangeClick(day));
                }
                if (!ranges.isEmpty()) {
                    // An end of 00:00 is midnight, the end of the day.
                    int lastEnd = hourOf(ranges.get(ranges.size() - 1).getSecond());
                    // For a last range 09:00–17:00, lastEnd is 17 and new hours are offered from
                    // 17 to 24; a range ending 00:00 gives 24.
                    nextFrom = lastEnd == 0 ? 24 : lastEnd;
                }
            }
            // New hours start where the last range ends and run to the end of the day.
            final int from = nextFrom;
            // Hidden when the day is off or when from is 24, which happens once the last range
            // ends at midnight or its end time cannot be parsed.
            binding.addHoursBtn.setVisibility(day.isChecked() && from < 24 ? View.VISIBLE : View.GONE);
            // The same from and 24 are passed as both the allowed span and the preselected span.
            binding.addHoursBtn.setOnClickListener(view -> adapter.listener.onAddMoreHoursClick(day, from, 24, from, 24));
        }

        private int hourOf(String time) {
            // An end time that does not parse gives 0, which bind then treats as midnight.
            Date date = DateFormatter.INSTANCE.parseTime(time);
            return date == null ? 0 : utils.HourUtils.hourOf(date);
        }
    }

    /**
     * Receives the row actions: the day switch, deleting a day's last range and adding hours (the
     * allowed from..to hours and the preselected from..to hours).
     */
    public interface EditPreferenceListener {
        void onAddMoreHoursClick(WorkingDayData workingDayData, int startHour, int endHour, int preselectedFrom, int preselectedTo);
        void onDeleteLastRangeClick(WorkingDayData workingDayData);
        void onWorkingDayEnableClick(WorkingDayData workingDayData, boolean isEnable);
    }
}
