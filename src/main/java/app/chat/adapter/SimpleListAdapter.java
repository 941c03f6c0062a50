/*
 * Binds SimpleListItem menu entries to RecyclerView rows. Each holder keeps one inflated menu row
 * binding, and each bind sets the title from a string resource, puts the icon before it and routes
 * the row's click to the Kotlin function onItemClick.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavolin.ayadidoctor.databinding.ItemListMenuBinding;

import java.util.List;

import app.model.SimpleListItem;
import kotlin.jvm.functions.Function1;

/**
 * Rows of a menu: each item's icon and title; a tap hands the item to onItemClick.
 */
public final class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.ItemViewHolder> {

    public final List<SimpleListItem> items;
    /**
     * Typed as Function1 with any result, so a Kotlin lambda of any return type can be passed; the
     * result is ignored.
     */
    public final Function1<SimpleListItem, ?> onItemClick;

    public SimpleListAdapter(List<SimpleListItem> items, Function1<SimpleListItem, ?> onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemListMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        SimpleListItem item = items.get(position);
        holder.binding.title.setText(item.titleRes);
        // The relative start slot puts the icon on the right in right-to-left layouts. The zeros
        // leave the other three slots empty, and an iconRes of 0 shows no icon.
        holder.binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0);
        holder.binding.getRoot().setOnClickListener(v -> onItemClick.invoke(item));
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemListMenuBinding binding;

        public ItemViewHolder(@NonNull ItemListMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
