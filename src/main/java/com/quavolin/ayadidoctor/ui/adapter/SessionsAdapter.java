/*
 * Paged list of sessions for one page type, drawn as cards with a day header wherever the day
 * changes. The paging diff treats sessions with equal ids as the same item and redraws one when
 * equals reports a difference. onBindViewHolder passes each session with the one before it, and
 * the holder uses that pair to decide whether the header shows. The page type and whether the item
 * is first decide colours, the join text, click handling and the header wording. The reference
 * "today" is fixed when the adapter is created.
 */
package com.quavolin.ayadidoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.entity.Patient;
import com.quavolin.ayadidoctor.data.entity.Session;
import com.quavolin.ayadidoctor.data.enums.SessionPageType;
import com.quavolin.ayadidoctor.databinding.ItemSessionBinding;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util2.DateFormatter;
import app.util2.DateUtils;

public final class SessionsAdapter extends androidx.paging.PagedListAdapter<Session, SessionsAdapter.SessionViewHolder> {
    public static final Companion Companion = new Companion(null);
    private static final DiffUtil.ItemCallback<Session> DIFF_CALLBACK = new DiffUtil.ItemCallback<Session>() {
        @Override
        public boolean areItemsTheSame(Session oldItem, Session newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Session oldItem, Session newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    private final SessionPageType pageType;
    private final SessionsClickListeners listener;
    /**
     * Captured once at construction. Every "today" and "later today" label compares against this
     * instant, not against the time of binding.
     */
    private final Date today;

    public interface SessionsClickListeners {
        void onSessionClick(Session session);

        void onJoinNowClick(Session session);
    }

    public SessionsAdapter(SessionPageType pageType, SessionsClickListeners listener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.pageType = pageType;
        this.listener = listener;
        this.today = new Date(System.currentTimeMillis());
    }

    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemSessionBinding inflate = ItemSessionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
        return new SessionViewHolder(inflate);
    }

    public void onBindViewHolder(SessionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem can return null for a paged placeholder. In that case nothing is bound, and the
        // holder keeps its previous content.
        Session item = getItem(position);
        int i = position - 1;
        boolean z = true;
        Session item2 = null;
        // A previous item exists only from position 1 onward. At position 0, i is -1, so
        // previousSession stays null. At position 3 the previous session is getItem(2), which may
        // itself be a null placeholder.
        if (i < 0 || i > getItemCount()) {
            z = false;
        }
        if (z) {
            item2 = getItem(i);
        }
        if (item != null) {
            // position == 0 marks the first item. It always gets a header and, on the UPCOMING
            // page, the highlighted style.
            holder.bind(position == 0, item, item2);
        }
    }

    public final class SessionViewHolder extends RecyclerView.ViewHolder {
        private final ItemSessionBinding binding;

        public SessionViewHolder(ItemSessionBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(SessionsAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(boolean addTitle, Session session, Session previousSession) {
            Intrinsics.checkNotNullParameter(session, "session");
            Context context = this.binding.getRoot().getContext();
            boolean z = true;
            // z2 marks the highlighted card, which is the first item of the UPCOMING page. Every
            // view it controls is set both ways, because a recycled holder may have been
            // highlighted before.
            boolean z2 = addTitle && SessionsAdapter.this.pageType == SessionPageType.UPCOMING;
            ItemSessionBinding itemSessionBinding = this.binding;
            SessionsAdapter sessionsAdapter = SessionsAdapter.this;
            itemSessionBinding.sessionHolder.setBackgroundResource(z2 ? R.drawable.bg_rounded_corners_green_10 : R.drawable.bg_rounded_corners_grey_10);
            View view = itemSessionBinding.divider;
            Intrinsics.checkNotNullExpressionValue(view, "divider");
            view.setVisibility(z2 ? View.VISIBLE : View.GONE);
            TextView textView = itemSessionBinding.joinTV;
            Intrinsics.checkNotNullExpressionValue(textView, "joinTV");
            textView.setVisibility(z2 ? View.VISIBLE : View.GONE);
            itemSessionBinding.icon.setImageResource(session.getType().getBigIcon());
            itemSessionBinding.dateTv.setText(DateFormatter.formatTime$default(DateFormatter.instance, session.getStart(), false, null, 6));
            TextView textView2 = itemSessionBinding.nameTv;
            Patient patient = session.getPatient();
            textView2.setText(patient == null ? null : patient.getName());
            // Click handlers are attached only on the UPCOMING page. The join text gets one even
            // when it is hidden.
            if (sessionsAdapter.pageType == SessionPageType.UPCOMING) {
                itemSessionBinding.joinTV.setOnClickListener(new SessionClickListener2(sessionsAdapter, session, 0));
                itemSessionBinding.sessionHolder.setOnClickListener(new SessionClickListener2(sessionsAdapter, session, 1));
            }
            TextView textView3 = itemSessionBinding.headerTv;
            Intrinsics.checkNotNullExpressionValue(textView3, "headerTv");
            // The header is shown on the first item and where the day changes from the previous item
            if (!addTitle) {
                if (previousSession != null) {
                    Calendar current = Calendar.getInstance();
                    current.setTime(session.getStart());
                    Calendar previous = Calendar.getInstance();
                    previous.setTime(previousSession.getStart());
                    // Both day-of-year and year must match for the header to be hidden;
                    // day-of-year alone would equate the same date in two different years. Days
                    // are counted in the default time zone. Example: previous 10 Mar 18:00 and
                    // current 11 Mar 09:00 differ in day, so the header shows.
                    if (current.get(Calendar.DAY_OF_YEAR) == previous.get(Calendar.DAY_OF_YEAR)
                            && current.get(Calendar.YEAR) == previous.get(Calendar.YEAR)) {
                        z = false;
                    }
                } else {
                    // With no previous session, for example when the previous slot is a null
                    // placeholder, a non-first item shows no header.
                    z = false;
                }
            }
            textView3.setVisibility(z ? View.VISIBLE : View.GONE);
            Date date = session.getStart();
            Date startDate = sessionsAdapter.today;
            boolean z3 = DateUtils.isSameDay(startDate, date);
            TextView textView4 = itemSessionBinding.headerTv;
            // The checks run in order. A first item today gives next_session on UPCOMING or today
            // on PAST. Other items today give later_today on UPCOMING or today on PAST. Everything
            // else gets tomorrow, yesterday or the weekday date, so a first UPCOMING item two days
            // ahead shows its weekday date. The text is set even when the header is hidden.
            textView4.setText((!addTitle || !z3 || sessionsAdapter.pageType != SessionPageType.UPCOMING) ? (!addTitle || !z3 || sessionsAdapter.pageType != SessionPageType.PAST) ? (!z3 || sessionsAdapter.pageType != SessionPageType.UPCOMING) ? (!z3 || sessionsAdapter.pageType != SessionPageType.PAST) ? DateUtils.isTomorrow(date) ? context.getString(R.string.tomorrow) : DateUtils.isYesterday(date) ? context.getString(R.string.yesterday) : DateFormatter.instance.formatWeekdayDate(date) : context.getString(R.string.today) : context.getString(R.string.later_today) : context.getString(R.string.today) : context.getString(R.string.next_session));
        }

        /**
         * Static bridges: each passes the session to a private handler, which calls onSessionClick
         * or onJoinNowClick on the adapter's listener respectively.
         */
        public static void onSessionClicked(SessionsAdapter adapter, Session session, View view) {
            bind$lambda_2$lambda_1(adapter, session, view);
        }

        public static void onJoinClicked(SessionsAdapter adapter, Session session, View view) {
            bind$lambda_2$lambda_0(adapter, session, view);
        }

        private static final void bind$lambda_2$lambda_0(SessionsAdapter sessionsAdapter, Session session, View view) {
            Intrinsics.checkNotNullParameter(sessionsAdapter, "this$0");
            Intrinsics.checkNotNullParameter(session, "$session");
            sessionsAdapter.listener.onJoinNowClick(session);
        }

        private static final void bind$lambda_2$lambda_1(SessionsAdapter sessionsAdapter, Session session, View view) {
            Intrinsics.checkNotNullParameter(sessionsAdapter, "this$0");
            Intrinsics.checkNotNullParameter(session, "$session");
            sessionsAdapter.listener.onSessionClick(session);
        }

        public final ItemSessionBinding getBinding() {
            return this.binding;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
