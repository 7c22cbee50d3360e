/*
 * Screen callbacks for showing a period's fisheries or an error text, plus the inherited click
 * callbacks.
 */
package app.fishery.list;

import java.util.ArrayList;

import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.model.ShortFishery;

public interface PeriodFisheriesView extends ClickCallbacks {

    void showFisheries(ArrayList<ShortFishery> fisheries);

    void onError(String error);
}
