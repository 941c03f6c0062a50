/*
 * Renders a mixed list of home rows in a RecyclerView. Each entry in items is matched by class in
 * getItemViewType to a view-type code, onCreateViewHolder inflates the binding for that code, and
 * onBindViewHolder casts the entry at the same position to the type its holder expects. The row
 * holders are inner classes, so each click listener they create is given the enclosing adapter and
 * reaches its public listener field. updateItems replaces the whole list, while
 * removeNotificationAlertItem takes out a single row so RecyclerView can animate it.
 */
package com.quavolin.ayadidoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.entity.Patient;
import com.quavolin.ayadidoctor.data.entity.Session;
import com.quavolin.ayadidoctor.data.entity.response.ConversationRoom;
import com.quavolin.ayadidoctor.databinding.ItemListEmptyStateBinding;
import com.quavolin.ayadidoctor.databinding.ItemListHeaderBinding;
import com.quavolin.ayadidoctor.databinding.ItemSessionBinding;
import com.quavolin.ayadidoctor.databinding.ItemUpdateAvailabilityAlertBinding;
import com.quavolin.ayadidoctor.databinding.ItemViewMoreBinding;
import com.quavolin.shared.databinding.ItemInfoCardBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.DateFormatter;

/**
 * The home dashboard list. It shows the items HomeViewModel builds, in its order: the
 * turn-on-notifications card, headers, the available-hours card, the upcoming session, the view-more
 * row and the empty state. Clicks go to the listener through HomeClickListener and
 * SessionClickListener.
 */
public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; they must stay distinct,
     * and any entry no other check matches ends up as 5.
     */
    private static final int TYPE_NOTIFICATION_ALERT = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_AVAILABILITY = 2;
    private static final int TYPE_SESSION = 3;
    private static final int TYPE_VIEW_MORE = 4;
    private static final int TYPE_EMPTY_STATE = 5;
    // The available hours are counted over the next seven days (HomeViewModel.getAvailableHours).
    private static final int AVAILABILITY_DAYS = 7;

    /**
     * Public because the static handle methods in the holders receive an adapter and call its
     * listener directly.
     */
    public final Listener listener;
    /**
     * Holds the row objects in display order: the nested item classes plus Session for session
     * rows. An object of any other class is typed as an empty state and fails with
     * ClassCastException when bound.
     */
    private final List<Object> items = new ArrayList<>();

    public interface Listener {
        void onViewMoreSessionsCLick();

        void onUpdateAvailabilityClick();

        void onJoinSessionClick(Session session);

        void onViewClientDetailsClick(Session session);

        void onTurnOnNotificationsClick();

        void onConversationClick(ConversationRoom room, long totalUnreadMessagesCount);
    }

    /**
     * Resource ids for the alert icon, message text and action label, all set on an info card row.
     */
    public static final class NotificationAlertItem {
        public final int iconRes;
        public final int messageRes;
        public final int actionRes;

        public NotificationAlertItem(int iconRes, int messageRes, int actionRes) {
            this.iconRes = iconRes;
            this.messageRes = messageRes;
            this.actionRes = actionRes;
        }
    }

    public static final class HeaderItem {
        public final int titleRes;

        public HeaderItem(int titleRes) {
            this.titleRes = titleRes;
        }
    }

    /**
     * The hour count shown in the availability message; the seven-day span comes from
     * AVAILABILITY_DAYS.
     */
    public static final class AvailabilityItem {
        public final int availableHours;

        public AvailabilityItem(int availableHours) {
            this.availableHours = availableHours;
        }
    }

    public static final class ViewMoreItem {
        public final int titleRes;

        public ViewMoreItem(int titleRes) {
            this.titleRes = titleRes;
        }
    }

    public static final class EmptyStateItem {
        public final int iconRes;
        public final int messageRes;

        public EmptyStateItem(int iconRes, int messageRes) {
            this.iconRes = iconRes;
            this.messageRes = messageRes;
        }
    }

    public HomeAdapter(Listener listener) {
        this.listener = listener;
    }

    public final void updateItems(List<?> newItems) {
        // Copies the given entries into the adapter's own list, so later edits to newItems are not
        // seen until the next call; notifyDataSetChanged then rebinds every row without item
        // animations.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public final void removeNotificationAlertItem() {
        // Only the first NotificationAlertItem is removed, then the loop returns; with none in the
        // list nothing changes and nothing is notified. For example, with the alert at index 0
        // among five items, the list drops to four and row 0 is animated out.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof NotificationAlertItem) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order and the last case is the fallback, so an EmptyStateItem and
        // any unknown class both map to TYPE_EMPTY_STATE.
        Object item = items.get(position);
        if (item instanceof NotificationAlertItem) {
            return TYPE_NOTIFICATION_ALERT;
        } else if (item instanceof HeaderItem) {
            return TYPE_HEADER;
        } else if (item instanceof AvailabilityItem) {
            return TYPE_AVAILABILITY;
        } else if (item instanceof Session) {
            return TYPE_SESSION;
        } else if (item instanceof ViewMoreItem) {
            return TYPE_VIEW_MORE;
        }
        return TYPE_EMPTY_STATE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_NOTIFICATION_ALERT:
                return new NotificationAlertViewHolder(ItemInfoCardBinding.inflate(inflater, parent, false));
            case TYPE_HEADER:
                return new HeaderViewHolder(ItemListHeaderBinding.inflate(inflater, parent, false));
            case TYPE_AVAILABILITY:
                return new AvailabilityViewHolder(ItemUpdateAvailabilityAlertBinding.inflate(inflater, parent, false));
            case TYPE_SESSION:
                return new SessionViewHolder(ItemSessionBinding.inflate(inflater, parent, false));
            case TYPE_VIEW_MORE:
                return new ViewMoreViewHolder(ItemViewMoreBinding.inflate(inflater, parent, false));
            // Covers TYPE_EMPTY_STATE, the only code left after the cases above.
            default:
                return new EmptyStateViewHolder(ItemListEmptyStateBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The holder's class was chosen from the entry at this position, so each cast below holds
        // as long as the list is not changed without a notify call between typing and binding.
        if (holder instanceof NotificationAlertViewHolder) {
            ((NotificationAlertViewHolder) holder).bind((NotificationAlertItem) item);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).binding.titleTv.setText(((HeaderItem) item).titleRes);
        } else if (holder instanceof AvailabilityViewHolder) {
            ((AvailabilityViewHolder) holder).bind((AvailabilityItem) item);
        } else if (holder instanceof SessionViewHolder) {
            ((SessionViewHolder) holder).bind((Session) item);
        } else if (holder instanceof ViewMoreViewHolder) {
            ((ViewMoreViewHolder) holder).bind((ViewMoreItem) item);
        } else {
            EmptyStateItem emptyState = (EmptyStateItem) item;
            ItemListEmptyStateBinding binding = ((EmptyStateViewHolder) holder).binding;
            binding.imageIv.setImageResource(emptyState.iconRes);
            binding.textTv.setText(emptyState.messageRes);
        }
    }

    public final class NotificationAlertViewHolder extends RecyclerView.ViewHolder {
        private final ItemInfoCardBinding binding;

        public NotificationAlertViewHolder(ItemInfoCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(NotificationAlertItem item) {
            binding.iconIv.setImageResource(item.iconRes);
            binding.msgTv.setText(item.messageRes);
            binding.turnOnTv.setText(item.actionRes);
            // Each bind sets a new listener object, replacing the one left on a recycled view.
            binding.turnOnTv.setOnClickListener(new HomeClickListener(HomeAdapter.this, 1));
        }

        public static void handleTurnOnNotificationsClick(HomeAdapter adapter, View view) {
            adapter.listener.onTurnOnNotificationsClick();
        }
    }

    /**
     * Holds only a binding; its title is set in onBindViewHolder and the row has no click
     * handling.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ItemListHeaderBinding binding;

        public HeaderViewHolder(ItemListHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final class AvailabilityViewHolder extends RecyclerView.ViewHolder {
        private final ItemUpdateAvailabilityAlertBinding binding;

        public AvailabilityViewHolder(ItemUpdateAvailabilityAlertBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(AvailabilityItem item) {
            Context context = binding.getRoot().getContext();
            // The string gets the hour count first and the day count second; an item with 12 hours
            // gives a message built from 12 and 7.
            binding.msgTv.setText(context.getString(R.string.you_have_n_working_hours, item.availableHours, AVAILABILITY_DAYS));
            binding.updateAvailabilityBtn.setOnClickListener(new HomeClickListener(HomeAdapter.this, 0));
        }

        public static void handleUpdateAvailabilityClick(HomeAdapter adapter, View view) {
            adapter.listener.onUpdateAvailabilityClick();
        }
    }

    public final class SessionViewHolder extends RecyclerView.ViewHolder {
        private final ItemSessionBinding binding;

        public SessionViewHolder(ItemSessionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The join control rejoins (kind 1) once the session has started; a tap on the card opens
         * the client's details (kind 2).
         */
        public final void bind(Session session) {
            // The header line of the session layout is always hidden on this list, and the card
            // gets the green rounded background.
            binding.headerTv.setVisibility(View.GONE);
            binding.sessionHolder.setBackgroundResource(R.drawable.bg_rounded_corners_green_10);
            binding.icon.setImageResource(session.getType().getBigIcon());
            // Shows the start as the weekday date, a comma and a space, then the start time.
            binding.dateTv.setText(DateFormatter.instance.formatWeekdayDate(session.getStart()) + ", "
                    + DateFormatter.formatTime$default(DateFormatter.instance, session.getStart(), false, null, 6));
            Patient patient = session.getPatient();
            // A session without a patient shows an empty name rather than failing.
            binding.nameTv.setText(patient == null ? null : patient.getName());
            // Date.before is strict: a session starting at 10:00 gives kind 1 from one millisecond
            // after 10:00 on, and kind 0 while the clock is at or before its start.
            int joinKind = session.getStart().before(new Date()) ? 1 : 0;
            binding.joinTV.setOnClickListener(new SessionClickListener(HomeAdapter.this, session, joinKind));
            // The whole card carries its own listener with kind 2, separate from the join control.
            binding.sessionHolder.setOnClickListener(new SessionClickListener(HomeAdapter.this, session, 2));
        }

        public static void handleJoinSessionClick(HomeAdapter adapter, Session session, View view) {
            adapter.listener.onJoinSessionClick(session);
        }

        /**
         * Does the same as handleJoinSessionClick; the listener gets no hint of whether the
         * session had already started.
         */
        public static void handleJoinSessionClickAgain(HomeAdapter adapter, Session session, View view) {
            adapter.listener.onJoinSessionClick(session);
        }

        public static void handleViewClientDetailsClick(HomeAdapter adapter, Session session, View view) {
            adapter.listener.onViewClientDetailsClick(session);
        }
    }

    public final class ViewMoreViewHolder extends RecyclerView.ViewHolder {
        private final ItemViewMoreBinding binding;

        public ViewMoreViewHolder(ItemViewMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(ViewMoreItem item) {
            binding.viewMore.setText(item.titleRes);
            // The view-more row passes no item data; the listener only learns that it was tapped.
            binding.viewMore.setOnClickListener(new HomeClickListener(HomeAdapter.this, 2));
        }

        public static void handleViewMoreClick(HomeAdapter adapter, View view) {
            adapter.listener.onViewMoreSessionsCLick();
        }
    }

    public final class EmptyStateViewHolder extends RecyclerView.ViewHolder {
        private final ItemListEmptyStateBinding binding;

        public EmptyStateViewHolder(ItemListEmptyStateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
