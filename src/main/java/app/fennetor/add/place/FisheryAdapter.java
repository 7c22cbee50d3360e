/*
 * Binds a fixed list of ShortFishery items to item-fisheries rows and reports a tapped row's
 * fishery to a callback. Each bind refreshes the row's distance from the current location before
 * handing the fishery to the row binding.
 */
package app.fennetor.add.place;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

import app.ui.binding.ItemFisheriesBinding;
import app.location.LocationState;

import pl.nortalor.app.model.ShortFishery;
import pl.nortalor.app.model.ShortFisheryKt;

public final class FisheryAdapter
extends RecyclerView.Adapter<FisheryAdapter.FisheryViewHolder> {
    /**
     * Kept as passed in. Item count and positions follow this list, and binding writes a distance
     * into its elements.
     */
    public final List<ShortFishery> fisheries;
    public final Function1<ShortFishery, Unit> onItemClicked;

    public FisheryAdapter(List<ShortFishery> items, Function1<? super ShortFishery, Unit> onItemClicked) {
        this.fisheries = items;
        // The cast drops the wildcard: a callback that accepts any supertype of ShortFishery can
        // take a ShortFishery.
        this.onItemClicked = (Function1<ShortFishery, Unit>) onItemClicked;
    }

    public final Function1<ShortFishery, Unit> getOnItemClicked() {
        return this.onItemClicked;
    }

    @Override
    public void onBindViewHolder(FisheryViewHolder fisheryViewHolder, int position) {
        Intrinsics.checkNotNullParameter(fisheryViewHolder, "holder");
        ShortFishery shortFishery = this.fisheries.get(position);
        // Distance is recomputed from LocationState on every bind. A row scrolled back into view
        // therefore shows the distance from the location at that moment, and the value is stored
        // on the list's own element.
        shortFishery.setDistanceTo(ShortFisheryKt.distanceTo(shortFishery, LocationState.getLocation()));
        fisheryViewHolder.getBinding().setFishery(shortFishery);
        // A new listener is set on every bind because holders are recycled. It captures this
        // position's fishery, so a reused row reports the item it now shows.
        fisheryViewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FisheryAdapter.this.getOnItemClicked().invoke(shortFishery);
            }
        });
    }

    @Override
    public FisheryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches rows itself.
        ItemFisheriesBinding itemFisheriesBinding = ItemFisheriesBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemFisheriesBinding, "ItemFisheriesBinding.inf\u2026.context), parent, false)");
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
