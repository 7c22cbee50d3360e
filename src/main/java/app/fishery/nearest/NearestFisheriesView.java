/*
 * Screen callbacks for showing the nearest fisheries or an empty state, plus the inherited click
 * callbacks.
 */
package app.fishery.nearest;

import java.util.List;

import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.model.Fishery;

public interface NearestFisheriesView extends ClickCallbacks {

    void showNearestFisheries(List<Fishery> fisheries);

    void showEmpty();
}
