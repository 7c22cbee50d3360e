/*
 * Screen contract that the favourites observers write to. Because it extends ClickCallbacks, it
 * also receives the retry listeners.
 */
package app.favourites;

import java.util.List;

import app.ui.callbacks.ClickCallbacks;
import pl.nortalor.app.model.Fishery;
import pl.nortalor.app.model.Store;

public interface FavouritesView extends ClickCallbacks {
  void showStores(List<? extends Store> stores);

  void showFisheries(List<Fishery> fisheries);
}
