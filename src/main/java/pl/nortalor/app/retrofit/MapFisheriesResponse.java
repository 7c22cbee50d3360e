/*
 * Holds a list of MapFishery objects set once in the constructor; getFisheries returns that same
 * list object.
 */
package pl.nortalor.app.retrofit;

import java.util.List;

import pl.nortalor.app.model.MapFishery;

public final class MapFisheriesResponse {
    private final List<MapFishery> fisheries;

    public MapFisheriesResponse(List<MapFishery> fisheries) {
        this.fisheries = fisheries;
    }

    public final List<MapFishery> getFisheries() {
        return this.fisheries;
    }
}
