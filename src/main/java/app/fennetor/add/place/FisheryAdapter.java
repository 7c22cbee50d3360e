package app.fennetor.add.place;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import j.c0.c.l_2;
import j.c0.d.j_2;
import j.v;

import java.util.List;

import app.ui.binding.ItemFisheriesBinding;
import app.location.LocationState;

import pl.nortalor.app.model.ShortFishery;
import pl.nortalor.app.model.ShortFisheryKt;

/**
 * Lists fisheries in a RecyclerView. The list is stored as passed, not copied, so item positions
 * always follow the caller's list.
 */
public final class FisheryAdapter
extends RecyclerView.Adapter<FisheryAdapter.FisheryViewHolder> {
    public final List<ShortFishery> fisheries;
    public final l_2<ShortFishery, v> onItemClicked;

    public FisheryAdapter(List<ShortFishery> items, l_2<? super ShortFishery, v> onItemClicked) {
        this.fisheries = items;
        this.onItemClicked = (l_2<ShortFishery, v>) onItemClicked;
    }

    public final l_2<ShortFishery, v> getOnItemClicked() {
        return this.onItemClicked;
    }

    @Override
    public void onBindViewHolder(FisheryViewHolder fisheryViewHolder, int position) {
        j_2.e(fisheryViewHolder, "holder");
        ShortFishery shortFishery = this.fisheries.get(position);
        // Distance is recomputed on every bind from the current location, so it refreshes as rows
        // scroll back in. It is written onto the item itself, changing the shared object rather
        // than a copy.
        shortFishery.setDistanceTo(ShortFisheryKt.distanceTo(shortFishery, LocationState.getLocation()));
        fisheryViewHolder.getBinding().setFishery(shortFishery);
        // A new listener is set on each bind so that a recycled row reports its current item, not
        // the one it showed before.
        fisheryViewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FisheryAdapter.this.getOnItemClicked().invoke(shortFishery);
            }
        });
    }

    @Override
    public FisheryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        j_2.e(viewGroup, "parent");
        // attachToParent is false because RecyclerView attaches item views itself.
        ItemFisheriesBinding itemFisheriesBinding = ItemFisheriesBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        j_2.d(itemFisheriesBinding, "ItemFisheriesBinding.inf\u2026.context), parent, false)");
        return new FisheryViewHolder(itemFisheriesBinding);
    }

    @Override
    public int getItemCount() {
        return this.fisheries.size();
    }

    public final class FisheryViewHolder
    extends RecyclerView.ViewHolder {
        public final ItemFisheriesBinding binding;

        public FisheryViewHolder(ItemFisheriesBinding itemFisheriesBinding) {
            super(itemFisheriesBinding.getRoot());
            this.binding = itemFisheriesBinding;
        }

        public final ItemFisheriesBinding getBinding() {
            return this.binding;
        }
    }

}
