/*
 * Adapter with one row per day group. Binding a row sets the group on the row's binding, splits
 * its catches by fish name into CatchGroup entries for a nested CatchGroupAdapter, and makes a tap
 * on the row invoke the callback with that group. The item count is the size of the list passed to
 * the constructor.
 */
package app.license.catches2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.activity.fennetor.summary.CatchGroup;
import app.activity.fennetor.summary.CatchGroupAdapter;
import app.ui.binding.ItemFenneTorBinding;

import pl.nortalor.app.service.room.entity.FenneTor;

public final class FenneTorGroupAdapter extends RecyclerView.Adapter<FenneTorGroupAdapter.ViewHolder> {
    @NotNull
    public final List<FenneTorGroup> items;
    @NotNull
    public final Function1<FenneTorGroup, Unit> callback;

    @NotNull
    public final Function1<FenneTorGroup, Unit> getCallback() {
        return this.callback;
    }

    @Override
    public void onBindViewHolder(@NotNull FenneTorGroupAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Declared final so the click listener below captures this row's group.
        final FenneTorGroup group = (FenneTorGroup)this.items.get(position);
        holder.getBinding().setFenneTor(group);
        RecyclerView recyclerView = holder.getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "holder.binding.recyclerView2");
        Iterable catches = (Iterable)group.getCatches();
        // A LinkedHashMap keeps fish names in first-seen order. Because CatchListFragment sorts a
        // day's catches by name, pike, carp, pike arrive as carp, pike, pike and give carp (1)
        // then pike (2).
        Map catchesByFish = (Map)(new LinkedHashMap());

        // group the catches of this day by fish name
        for (Object element : catches) {
            String fishName = ((FenneTor)element).getFishName();
            // Catches with a null fish name share one bucket, since LinkedHashMap accepts a null
            // key.
            Object bucket = catchesByFish.get(fishName);
            if (bucket == null) {
                bucket = new ArrayList();
                catchesByFish.put(fishName, bucket);
            }

            ((List)bucket).add(element);
        }

        ArrayList<CatchGroup> catchGroups = new ArrayList<>(catchesByFish.size());
        for (Map.Entry entry : (Set<Map.Entry>) catchesByFish.entrySet()) {
            ArrayList singleGroup = new ArrayList();
            String fishName = (String)entry.getKey();
            // A null fish name becomes an empty label for its CatchGroup.
            CatchGroup catchGroup = new CatchGroup(fishName == null ? "" : fishName, (List)entry.getValue());
            singleGroup.add(catchGroup);
            catchGroups.add(catchGroup);
        }

        // Each bind installs a fresh nested adapter, replacing whatever a recycled row showed
        // before.
        recyclerView.setAdapter(new CatchGroupAdapter(catchGroups));
        // The listener is set again on every bind, so a recycled row reports the group it
        // currently shows.
        holder.getBinding().getRoot().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getCallback().invoke(group);
            }
        }));
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the item view itself.
        ItemFenneTorBinding binding = ItemFenneTorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemFenneTorBinding.inf\u2026.context), parent, false)");
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public FenneTorGroupAdapter(@NotNull List<FenneTorGroup> items, @NotNull Function1<? super FenneTorGroup, Unit> callback) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.items = items;
        // The cast stores a callback typed on any supertype of FenneTorGroup; it is only ever
        // invoked with a FenneTorGroup.
        this.callback = (Function1<FenneTorGroup, Unit>) callback;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemFenneTorBinding binding;

        @NotNull
        public final ItemFenneTorBinding getBinding() {
            return this.binding;
        }

        /**
         * The inflated binding's root becomes the holder's item view.
         */
        public ViewHolder(ItemFenneTorBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
