/*
 * Shows BathymetryItem rows in a RecyclerView with one data-bound row per item, and passes a
 * tapped row's item to the fragment's ItemClickListener. The adapter keeps the list it was built
 * with and changes its contents in place through replaceItems, which then redraws every row.
 */
package app.activity.map.bathymetry.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pl.nortalor.app.databinding.ItemOnListBathymetryBinding;

import pl.nortalor.app.service.room.entity.BathymetryItem;

public final class BathymetryAdapter extends RecyclerView.Adapter<BathymetryAdapter.BathymetryViewHolder> {

    /**
     * This is the same list passed to the constructor, not a copy, so replaceItems also changes
     * the caller's list.
     */
    public final ArrayList<BathymetryItem> items;
    /**
     * Receives the item of each tapped row; the fragment routes it to the view model's selectItem.
     */
    public final BathymetryListFragment.ItemClickListener callback;

    /**
     * Keeps the generated row binding so onBindViewHolder can set layout variables without looking
     * up views.
     */
    public final class BathymetryViewHolder extends RecyclerView.ViewHolder {

        public final ItemOnListBathymetryBinding binding;

        public final ItemOnListBathymetryBinding getBinding() {
            return this.binding;
        }

        public BathymetryViewHolder(@NotNull ItemOnListBathymetryBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    @Override
    @NotNull
    public BathymetryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches rows itself, while passing parent
        // still lets the row use the parent's layout params.
        ItemOnListBathymetryBinding binding = ItemOnListBathymetryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemOnListBathymetryBind\u2026.context), parent, false)");
        return new BathymetryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull BathymetryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getBinding().setItem(this.items.get(position));
        // The click listener captures the position from this bind and reads the item at that
        // position only when the row is tapped.
        holder.getBinding().setItemClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(@Nullable View view) {
                Object item = BathymetryAdapter.this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "items[position]");
                BathymetryAdapter.this.callback.onItemClick((BathymetryItem)item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Clears the list and copies in the new contents, then notifyDataSetChanged rebinds every
     * visible row; an empty list leaves the adapter with zero rows.
     */
    public final void replaceItems(@NotNull List<BathymetryItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }


    public BathymetryAdapter(@NotNull ArrayList<BathymetryItem> items, @NotNull BathymetryListFragment.ItemClickListener callback) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.items = items;
        this.callback = callback;
    }
}
