/*
 * Lists fish by name, using the list's order unchanged. A click on a row passes that row's Fish to
 * the onItemClicked function given at construction, through a FishClickListener made on each bind.
 */
package app.fennetor.add.species;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import pl.nortalor.app.databinding.ItemFishBinding;

import pl.nortalor.app.service.room.entity.Fish;

public final class FishPickAdapter extends RecyclerView.Adapter<FishPickAdapter.FishViewHolder> {
    public final List<Fish> items;
    public final Function1<Fish, Unit> onItemClicked;

    public FishPickAdapter(List<Fish> items, Function1<? super Fish, Unit> onItemClicked) {
        this.items = items;
        // The cast only narrows the generic type from ? super Fish to Fish, and the same function
        // object is stored.
        this.onItemClicked = (Function1<Fish, Unit>) onItemClicked;
    }

    public final Function1<Fish, Unit> getOnItemClicked() {
        return onItemClicked;
    }

    @Override
    public void onBindViewHolder(FishViewHolder holder, int position) {
        Fish fish = items.get(position);
        // The name is set directly on the view and not through a binding variable.
        holder.getBinding().fishName.setText(fish.getName());
        // A new listener on each bind replaces the one left from the row's previous position, so a
        // recycled row reports the fish it now shows.
        holder.getBinding().getRoot().setOnClickListener(new FishClickListener(fish, this, holder));
    }

    @Override
    public FishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        ItemFishBinding binding = ItemFishBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FishViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class FishViewHolder extends RecyclerView.ViewHolder {
        public final ItemFishBinding binding;

        public FishViewHolder(ItemFishBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemFishBinding getBinding() {
            return binding;
        }
    }
}
