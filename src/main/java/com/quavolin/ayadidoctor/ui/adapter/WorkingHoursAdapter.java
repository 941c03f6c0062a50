/*
 * Lists Date hours in an ArrayAdapter; each row shows a formatted hour and reports a tap to
 * OnHourClickListener. getView binds each row and sets its click handler. The custom Filter never
 * narrows the list, so filtering always leaves every hour shown.
 */
package com.quavolin.ayadidoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.quavolin.ayadidoctor.R;

import app.util2.DateFormatter;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WorkingHoursAdapter extends ArrayAdapter<Date> {
    /**
     * The same list is handed to the ArrayAdapter base; getView and the filter read rows from this
     * field.
     */
    private final List<Date> hours;
    private final OnHourClickListener listener;
    /**
     * Layout inflated for each new row; it must contain a TextView with id title, or the
     * findViewById lookup gives null and setText throws.
     */
    private final int layoutRes;

    public interface OnHourClickListener {
        void onHourClick(Date date);
    }

    public WorkingHoursAdapter(Context context, int resource, List<? extends Date> hours, OnHourClickListener listener) {
        super(context, resource, (List<Date>) hours);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(hours, "hours");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.layoutRes = resource;
        this.hours = (List<Date>) hours;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {


            @Override
            public Filter.FilterResults performFiltering(CharSequence constraint) {
                // Ignores constraint: any text, empty or null included, yields all hours with
                // count hours.size(), e.g. 12 hours stay 12.
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = hours;
                filterResults.count = hours.size();
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // Only redraws; results are not copied anywhere, since rows are always read from
                // hours.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        android.view.View view;
        Intrinsics.checkNotNullParameter(parent, "parent");
        final Date hour = hours.get(position);
        // A recycled row is reused as it is; only its title text and click listener are replaced.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        } else {
            view = convertView;
        }
        ((TextView) view.findViewById(R.id.title)).setText(DateFormatter.formatDate(DateFormatter.instance, hour, false, null, 6));
        // A new listener is set on every bind, so the captured hour matches this position and not
        // the one the recycled view last showed.
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(android.view.View v) {
                WorkingHoursAdapter adapter = WorkingHoursAdapter.this;
                Date date = hour;
                WorkingHoursAdapter.handleHourClick(adapter, date, v);
            }
        });
        return view;
    }

    /**
     * Static entry used by the row listener. It only delegates to dispatchHourClick, which passes
     * the date on and ignores the view.
     */
    public static void handleHourClick(WorkingHoursAdapter workingHoursAdapter, Date date, View view) {
        dispatchHourClick(workingHoursAdapter, date, view);
    }

    private static final void dispatchHourClick(WorkingHoursAdapter this$0, Date date, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(date, "$hour");
        this$0.listener.onHourClick(date);
    }
}
