/*
 * Screen contract for showing a loaded store list or an empty-list state.
 */
package app.store.list;

import java.util.List;

import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.model.Store;

public interface StoreListView extends ClickCallbacks {

    void showStores(List<? extends Store> stores);

    void showNoStores();
}
