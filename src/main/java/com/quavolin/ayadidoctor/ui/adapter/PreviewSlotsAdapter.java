/*
 * Lists sessions as buttons, each labelled with its formatted start date, and reports the tapped
 * session through the listener function passed in. The adapter keeps the caller's list by
 * reference and issues no change notifications itself. The caller must therefore signal any edit
 * to that list. SlotHolder binds one session per button and installs its click handler.
 */
package com.quavolin.ayadidoctor.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.ayadidoctor.data.entity.Session;
import com.quavolin.ayadidoctor.databinding.ItemTherapistSlotBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util2.DateFormatter;

public final class PreviewSlotsAdapter extends RecyclerView.Adapter<PreviewSlotsAdapter.SlotHolder> {
    private final List<Session> items;
    private final Function1<Session, Unit> listener;

    public PreviewSlotsAdapter(List<Session> items, Function1<? super Session, Unit> listener) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = items;
        // The cast only narrows the declared type. The function is still invoked with Session
        // values and nothing else.
        this.listener = (Function1<Session, Unit>) listener;
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(SlotHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The adapter position is used directly as the list index, so the list must not shrink
        // without the adapter being told.
        holder.bind((Session) this.items.get(position));
    }

    public SlotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemTherapistSlotBinding inflate = ItemTherapistSlotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new SlotHolder(inflate);
    }

    public final class SlotHolder extends RecyclerView.ViewHolder {
        private final ItemTherapistSlotBinding binding;

        public SlotHolder(ItemTherapistSlotBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(PreviewSlotsAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Static bridge from the click lambda to the private handler, which invokes the adapter's
         * listener with the bound session.
         */
        public static void onSlotClicked(PreviewSlotsAdapter adapter, Session session, View view) {
            bind$lambda_1$lambda_0(adapter, session, view);
        }

        public void bind(Session session) {
            Intrinsics.checkNotNullParameter(session, "session");
            Button button = this.binding.slot;
            PreviewSlotsAdapter previewSlotsAdapter = PreviewSlotsAdapter.this;
            // The label is rebuilt from the session start on each bind, overwriting whatever slot
            // this holder showed before.
            button.setText(DateFormatter.formatDate(DateFormatter.instance, session.getStart(), false, null, 6));
            // The click handler is replaced on every bind. A recycled holder therefore reports the
            // session it now shows, not an earlier one.
            button.setOnClickListener(view -> onSlotClicked(previewSlotsAdapter, session, view));
        }

        private static final void bind$lambda_1$lambda_0(PreviewSlotsAdapter previewSlotsAdapter, Session session, View view) {
            Intrinsics.checkNotNullParameter(previewSlotsAdapter, "this$0");
            Intrinsics.checkNotNullParameter(session, "$session");
            previewSlotsAdapter.listener.invoke(session);
        }

        public final ItemTherapistSlotBinding getBinding() {
            return this.binding;
        }
    }
}
