/*
 * Holds a list of Fishery objects set once in the constructor; getFisheries returns that same list
 * object.
 */
package pl.nortalor.app.retrofit;

import java.util.List;

import pl.nortalor.app.model.Fishery;

public final class FisheriesResponse {
    private final List<Fishery> fisheries;

    public FisheriesResponse(List<Fishery> fisheries) {
        this.fisheries = fisheries;
    }

    public final List<Fishery> getFisheries() {
        return this.fisheries;
    }
}
