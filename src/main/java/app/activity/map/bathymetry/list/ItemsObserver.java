/*
 * Connects a LiveData of BathymetryItem lists to a BathymetryAdapter: every emitted list replaces
 * the adapter's whole contents.
 */
package app.activity.map.bathymetry.list;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import pl.nortalor.app.service.room.entity.BathymetryItem;

public final class ItemsObserver<T> implements Observer {

    public final BathymetryAdapter adapter;

    @Override
    public void onChanged(Object value) {
        // The raw value is cast to a list without checking; a null value makes the not-null check
        // in onItemsChanged throw instead of clearing the adapter.
        this.onItemsChanged((List)value);
    }

    public final void onItemsChanged(List<BathymetryItem> it) {
        BathymetryAdapter target = adapter;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        target.replaceItems(it);
    }

    public ItemsObserver(BathymetryAdapter adapter) {
        this.adapter = adapter;
    }
}
