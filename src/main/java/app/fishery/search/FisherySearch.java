/*
 * Contract for starting a fishery search from name, address, city, coordinates, phone and an
 * optional user.
 */
package app.fishery.search;

import pl.nortalor.app.model.User;

public interface FisherySearch {
    void searchFisheries(String name, String address, String city, String latitude, String longitude,
        String phone, User user);
}
