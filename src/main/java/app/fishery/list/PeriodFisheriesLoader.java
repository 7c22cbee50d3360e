/*
 * Contract for loading a period's fisheries on behalf of a user.
 */
package app.fishery.list;

import pl.nortalor.app.model.User;

public interface PeriodFisheriesLoader {

    void loadFisheries(String periodId, User user);
}
