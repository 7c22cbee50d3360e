/*
 * Built by CatchGroupAdapter for each bound group row, holding that group's catch list as it was
 * passed in. The row count is the list size, so a group with no catches shows no rows.
 */
package app.activity.fennetor.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.ItemSizeCatchBinding;

import pl.nortalor.app.service.room.entity.FenneTor;

/**
 * Inner list of one group's catches. Each row binds a single FenneTor.
 */
public final class CatchSizeAdapter extends RecyclerView.Adapter<CatchSizeAdapter.CatchSizeViewHolder> {
    public final List<FenneTor> items;

    public CatchSizeAdapter(List<FenneTor> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(CatchSizeViewHolder holder, int position) {
        // RecyclerView passes positions from 0 to getItemCount() - 1, so this get stays inside the
        // list.
        FenneTor fenneTor = items.get(position);
        holder.getBinding().setFenneTor(fenneTor);
    }

    @Override
    public CatchSizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches the row when it lays it out.
        ItemSizeCatchBinding binding = ItemSizeCatchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CatchSizeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class CatchSizeViewHolder extends RecyclerView.ViewHolder {
        public final ItemSizeCatchBinding binding;

        /**
         * The holder keeps the binding, so bind sets the fenneTor variable without looking up
         * views again.
         */
        public CatchSizeViewHolder(ItemSizeCatchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemSizeCatchBinding getBinding() {
            return binding;
        }
    }
}
