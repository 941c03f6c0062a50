/*
 * Shows a list of symptoms in a RecyclerView, each row a checked title with the symptom's icon
 * loaded by Glide at its start. The adapter creates a holder per row from the view binding and
 * binds each position's Symptom. The holder keeps its last Glide target, so a recycled row can
 * cancel its previous load before starting a new one.
 */
package com.quavolin.ayadidoctor.ui.adapter;


import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.ayadidoctor.data.entity.Symptom;
import com.quavolin.ayadidoctor.databinding.ItemSymptomDetailedBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.SupportUtils;

public final class SymptomDetailedAdapter extends RecyclerView.Adapter<SymptomDetailedAdapter.SymptomViewHolder> {
    /**
     * Backing list read by position on every bind and for the item count. It is kept as given,
     * with no copy, so later changes show only after a notify call.
     */
    private List<Symptom> items;

    public SymptomDetailedAdapter(List items, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask means items was not supplied, and a new empty ArrayList is used whatever
        // items holds; with mask 0 the given list is kept.
        this((mask & 1) != 0 ? new ArrayList() : items);
    }

    public SymptomDetailedAdapter(List<Symptom> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    public SymptomDetailedAdapter() {
        // Passes mask 1, so the adapter starts with an empty list.
        this(null, 1, null);
    }


    @Override
    public void onBindViewHolder(SymptomViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must be below items.size(), which getItemCount reports.
        holder.bind(items.get(position));
    }

    @Override
    public SymptomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToParent false, because RecyclerView attaches the row itself.
        ItemSymptomDetailedBinding inflate = ItemSymptomDetailedBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new SymptomViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class SymptomViewHolder extends RecyclerView.ViewHolder {
        private final ItemSymptomDetailedBinding binding;
        /**
         * Last Glide target started by bind, kept so the next bind on this recycled holder can
         * clear it.
         */
        private com.bumptech.glide.request.target.Target<Drawable> iconTarget;

        public SymptomViewHolder(ItemSymptomDetailedBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(SymptomDetailedAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(Symptom symptom) {
            Intrinsics.checkNotNullParameter(symptom, "symptom");
            // 40dp in pixels from the system display density, truncated. For example, density
            // 2.625 gives 105 px, used for both icon width and height.
            int size = (int) (Resources.getSystem().getDisplayMetrics().density * 40);
            final CheckedTextView checkedTextView = this.binding.titleTv;
            // Every row is shown checked, whatever the symptom.
            checkedTextView.setChecked(true);
            checkedTextView.setText(symptom.getName());

            // Clearing the old target stops a slower load for an earlier symptom from setting its
            // icon on this reused row.
            if (iconTarget != null) {
                Glide.with(binding.getRoot()).clear(iconTarget);
            }
            RequestBuilder<Drawable> options = Glide.with(binding.getRoot())
                    .load(symptom.getIcon())
                    .optionalFitCenter();
            // override fixes the requested size at size by size, and the new target is stored for
            // the next bind to clear.
            iconTarget = ((RequestBuilder) ((RequestBuilder) options).override(size, size))
                    .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                        // A cleared load gives its icon back to Glide, so the title drops it.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            SupportUtils.setDrawableStart(checkedTextView, placeholder);
                        }

                        @Override
                        public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            Intrinsics.checkNotNullParameter(resource, "resource");
                            CheckedTextView view = checkedTextView;
                            Intrinsics.checkNotNullExpressionValue(view, "");
                            // Places the loaded icon at the start of the title.
                            SupportUtils.setDrawableStart(view, resource);
                        }
                    });
        }

    }
}
