/*
 * Shows a mixed list of settings rows in a RecyclerView: section headers, toggle switches and
 * working-day summaries, each recognised by its runtime class. getItemViewType maps the class to a
 * view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item
 * to that holder's bind. Row events go out through PreferenceListener, reached via ClickDispatcher
 * and CheckedChangeDispatcher, which call static handlers in the holder classes. updateItems swaps
 * in a new list and notifies only what changed, using DiffCallback to pair old and new rows.
 */
package com.quavolin.ayadidoctor.ui.adapter.availability.preference;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.entity.WorkingDayData;
import com.quavolin.ayadidoctor.data.listitems.HeaderListItem;
import com.quavolin.ayadidoctor.data.listitems.SwitchListItem;
import com.quavolin.ayadidoctor.databinding.ItemSettingsCategoryBinding;
import com.quavolin.ayadidoctor.databinding.ItemSwitchBinding;
import com.quavolin.ayadidoctor.databinding.ItemWorkingDayBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util2.DateFormatter;
import app.util2.SpanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import androidx.core.content.ContextCompat;

public final class PreferenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER_VIEW = 0;
    private static final int SWITCH_VIEW = 1;
    private static final int WORKING_DAY_VIEW = 2;

    private final PreferenceListener listener;
    /**
     * Elements must be HeaderListItem, SwitchListItem or WorkingDayData; any other element,
     * including null, makes getItemViewType throw.
     */
    private List<? extends Object> items;

    public PreferenceAdapter(List<? extends Object> items, PreferenceListener listener) {
        super();
        this.items = items;
        this.listener = listener;
    }

    /**
     * With bit 1 of the mask set, the passed list is ignored and the adapter starts with an empty
     * ArrayList; otherwise it behaves like the two-argument constructor.
     */
    public PreferenceAdapter(List list, PreferenceListener preferenceListener, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new ArrayList() : list, preferenceListener);
    }

    public final void updateItems(List<? extends Object> items) {
        // The diff must be computed while this.items still holds the old rows, and with
        // detectMoves true a reordered row is reported as a move rather than a removal plus an
        // insertion.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(this.items, items), true);
        // The incoming list is copied, so later changes the caller makes to its own list do not
        // alter the rows the adapter reports.
        this.items = new ArrayList(items);
        // Dispatching after the swap means that, when RecyclerView reacts to the notifications,
        // its position lookups already read the new list.
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof HeaderListItem) {
            return HEADER_VIEW;
        }
        if (item instanceof SwitchListItem) {
            return SWITCH_VIEW;
        }
        if (item instanceof WorkingDayData) {
            return WORKING_DAY_VIEW;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // A holder and item whose types disagree are skipped without binding, leaving whatever the
        // recycled view showed before.
        if (holder instanceof HeaderViewHolder && item instanceof HeaderListItem) {
            ((HeaderViewHolder) holder).bind((HeaderListItem) item);
        } else if ((holder instanceof SwitchViewHolder) && (item instanceof SwitchListItem)) {
            ((SwitchViewHolder) holder).bind((SwitchListItem) item);
        } else if ((holder instanceof WorkingDayViewHolder) && (item instanceof WorkingDayData)) {
            ((WorkingDayViewHolder) holder).bind((WorkingDayData) item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER_VIEW) {
            ItemSettingsCategoryBinding binding = ItemSettingsCategoryBinding.inflate(inflater, parent, false);
            return new HeaderViewHolder(binding);
        } else if (viewType == SWITCH_VIEW) {
            ItemSwitchBinding binding = ItemSwitchBinding.inflate(inflater, parent, false);
            return new SwitchViewHolder(binding);
        } else if (viewType == WORKING_DAY_VIEW) {
            ItemWorkingDayBinding binding = ItemWorkingDayBinding.inflate(inflater, parent, false);
            return new WorkingDayViewHolder(binding);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Pairs rows across the old and new lists for DiffUtil: identity is by header title resource,
     * switch id or working-day id, and rows of different classes are never the same row. Once
     * paired, contents are compared with equals, so a row is rebound only when its class's equals
     * reports a difference.
     */
    public final class DiffCallback extends DiffUtil.Callback {
        private final List<Object> oldList;
        private final List<Object> newList;

        public DiffCallback(List<? extends Object> oldList, List<? extends Object> newList) {
            this.oldList = (List<Object>) oldList;
            this.newList = (List<Object>) newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Object oldItem = oldList.get(oldItemPosition);
            Object newItem = newList.get(newItemPosition);
            if (oldItem instanceof HeaderListItem && newItem instanceof HeaderListItem) {
                return ((HeaderListItem) oldItem).getTitleRes() == ((HeaderListItem) newItem).getTitleRes();
            } else if (oldItem instanceof SwitchListItem && newItem instanceof SwitchListItem) {
                // Objects.equals lets two switches whose ids are both null count as the same row.
                return Objects.equals(((SwitchListItem) oldItem).getId(), ((SwitchListItem) newItem).getId());
            } else if (oldItem instanceof WorkingDayData && newItem instanceof WorkingDayData) {
                return ((WorkingDayData) oldItem).getId() == ((WorkingDayData) newItem).getId();
            } else {
                return false;
            }
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ItemSettingsCategoryBinding binding;
        public HeaderViewHolder(ItemSettingsCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static void onActionClick(PreferenceAdapter adapter, View view) {
            adapter.listener.onEditClick();
        }

        public final void bind(HeaderListItem item) {
            ItemSettingsCategoryBinding binding = this.binding;
            PreferenceAdapter preferenceAdapter = PreferenceAdapter.this;
            binding.title.setText(item.getTitleRes());
            View view = binding.actionBtn;
            // A header without an action title hides the button; its click listener is left as it
            // was, but a view set to GONE cannot be tapped.
            view.setVisibility(item.getActionTitleRes() != null ? View.VISIBLE : View.GONE);
            Number actionTitleRes = item.getActionTitleRes();
            if (actionTitleRes != null) {
                int r = actionTitleRes.intValue();
                binding.actionBtn.setText(r);
                binding.actionBtn.setOnClickListener(new ClickDispatcher(preferenceAdapter, 0));
            }
        }
    }

    public final class SwitchViewHolder extends RecyclerView.ViewHolder {
        private final ItemSwitchBinding binding;
        public SwitchViewHolder(ItemSwitchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Invoked through CheckedChangeDispatcher; the item object is updated in place, so the row
         * held in the adapter's list carries the new state before the listener hears of it.
         */
        public static void onCheckedChange(SwitchListItem item, PreferenceAdapter adapter, CompoundButton button,
                boolean isChecked) {
            item.setChecked(isChecked);
            adapter.listener.onAutomaticEnableClick(isChecked);
        }

        // Clicking anywhere on the row flips the switch.
        public static void onRootClick(ItemSwitchBinding binding, View view) {
            SwitchCompat switchControl = binding.switchControl;
            // Changing the checked state here fires the switch's checked-change listener, so a tap
            // on the row reaches onCheckedChange just like a direct toggle.
            switchControl.setChecked(!switchControl.isChecked());
        }

        public static void onActionClick(PreferenceAdapter adapter, View view) {
            adapter.listener.onHowItWorksClick();
        }

        public final void bind(SwitchListItem item) {
            ItemSwitchBinding binding = this.binding;
            PreferenceAdapter preferenceAdapter = PreferenceAdapter.this;
            // The old listener is removed before the state is restored from the item; otherwise
            // binding a recycled view would report that restored state to PreferenceListener as if
            // the user had toggled it.
            binding.switchControl.setOnCheckedChangeListener(null);
            binding.switchControl.setChecked(item.isChecked());
            binding.getRoot().setOnClickListener(view -> SwitchViewHolder.onRootClick(binding, view));
            // The new listener captures this item, so later toggles update the row now shown
            // rather than the one the view held before recycling.
            binding.switchControl.setOnCheckedChangeListener(new CheckedChangeDispatcher(item, preferenceAdapter));
            binding.titleTv.setText(item.getTitleRes());
            Number subTitleRes = item.getSubTitleRes();
            if (subTitleRes != null) {
                int r = subTitleRes.intValue();
                binding.subTitleTv.setText(r);
            } else {
                // Cleared explicitly so a recycled view does not keep a previous item's subtitle.
                binding.subTitleTv.setText("");
            }
            boolean z = true;
            Number actionTitleRes = item.getActionTitleRes();
            if (actionTitleRes != null) {
                int r = actionTitleRes.intValue();
                binding.actionTv.setText(r);
                binding.actionTv.setOnClickListener(new ClickDispatcher(preferenceAdapter, 1));
            }
            View view = binding.actionTv;
            // The action text is shown only when the item has an action title; a click on it goes
            // to onHowItWorksClick through ClickDispatcher kind 1.
            if (item.getActionTitleRes() == null) {
                z = false;
            }
            view.setVisibility(z ? View.VISIBLE : View.GONE);
        }
    }

    public final class WorkingDayViewHolder extends RecyclerView.ViewHolder {
        private final ItemWorkingDayBinding binding;
        public WorkingDayViewHolder(ItemWorkingDayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Writes the day name and a summary: for a checked day, one line per working period with
         * the from and to times given the spans SpanUtils builds using the primary colour; for an
         * unchecked day, the non-working-day text.
         */
        public final void bind(WorkingDayData item) {
            Context ctx = this.binding.getRoot().getContext();
            ItemWorkingDayBinding binding = this.binding;
            binding.titleTv.setText(item.getLocaleRes());
            TextView textView = binding.subTextTv;
            CharSequence string;
            if (item.isChecked()) {
                int color = ContextCompat.getColor(ctx, R.color.primary);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int i = 0;
                // Each entry holds the start and end time of one working period; one line per period.
                for (Object data : item.getWorkingHours()) {
                    int index = i + 1;
                    Pair hours = (Pair) data;
                    DateFormatter dateFormatter = DateFormatter.INSTANCE;
                    // Each stored time string is parsed and formatted again, so the shown text
                    // follows DateFormatter's output rather than the stored form.
                    String from = DateFormatter.formatTime$default(dateFormatter, dateFormatter.parseTime((String) hours.getFirst()), false, null, 6);
                    String to = DateFormatter.formatTime$default(dateFormatter, dateFormatter.parseTime((String) hours.getSecond()), false, null, 6);
                    String string2 = ctx.getString(R.string.from_to, from, to);
                    SpannableString spannableString = SpanUtils.applyColorAndBoldSpans(color, string2, from, to);
                    // A newline goes only before the second and later periods, so two periods give
                    // exactly two lines with no trailing newline, and an empty list gives empty
                    // text.
                    if (i != 0) {
                        builder.append("\n");
                    }
                    builder.append(spannableString);
                    i = index;
                }
                string = SpannableString.valueOf(builder);
            } else {
                string = ctx.getString(R.string.non_working_day);
            }
            textView.setText(string);
        }
    }

    /**
     * Receives the row actions: onAutomaticEnableClick with the switch's new state from
     * onCheckedChange, onHowItWorksClick from the switch action text, and onEditClick from the
     * header action button.
     */
    public interface PreferenceListener {
        void onAutomaticEnableClick(boolean onOff);
        void onHowItWorksClick();
        void onEditClick();
    }
}
