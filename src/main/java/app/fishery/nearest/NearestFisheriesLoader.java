/*
 * Contract for loading the fisheries nearest a map center for a user.
 */
package app.fishery.nearest;

import pl.nortalor.app.model.Center;
import pl.nortalor.app.model.User;

public interface NearestFisheriesLoader {

    void loadNearestFisheries(Center center, User user);
}
