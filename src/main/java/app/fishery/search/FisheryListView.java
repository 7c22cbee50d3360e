/*
 * Screen contract for search results: either a list of fisheries or the empty state, plus the
 * inherited click callbacks.
 */
package app.fishery.search;

import java.util.List;

import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.model.Fishery;

public interface FisheryListView extends ClickCallbacks {
    void showFisheries(List<Fishery> fisheries);
    void showEmpty();
}
