/*
 * Contract for a screen that can show a list of map fisheries or hide them, plus click callbacks.
 */
package app.map;

import java.util.List;

import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.model.MapFishery;

public interface FisheriesView extends ClickCallbacks {
    void showFisheries(List<MapFishery> fisheries);
    
    void hideFisheries();
}
