/*
 * Outer adapter for the catch summary. Each row binds one CatchGroup as its view model and fills a
 * nested RecyclerView with that group's catches through a new CatchSizeAdapter. The list is only
 * read by position and size and is never changed here, so the fragment shows new data by setting a
 * new adapter.
 */
package app.activity.fennetor.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.ItemSpieceCatchBinding;

public final class CatchGroupAdapter extends RecyclerView.Adapter<CatchGroupAdapter.CatchGroupViewHolder> {
    public final List<CatchGroup> items;

    public CatchGroupAdapter(List<CatchGroup> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(CatchGroupViewHolder holder, int position) {
        CatchGroup group = items.get(position);
        holder.getBinding().setViewModel(group);
        RecyclerView recyclerView = holder.getBinding().recyclerView;
        // A new inner adapter is built on each bind, so a recycled row never keeps the catches of
        // the group it showed before.
        recyclerView.setAdapter(new CatchSizeAdapter(group.getCathces()));
    }

    @Override
    public CatchGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ItemSpieceCatchBinding binding = ItemSpieceCatchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CatchGroupViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class CatchGroupViewHolder extends RecyclerView.ViewHolder {
        public final ItemSpieceCatchBinding binding;

        public CatchGroupViewHolder(ItemSpieceCatchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemSpieceCatchBinding getBinding() {
            return binding;
        }
    }
}
