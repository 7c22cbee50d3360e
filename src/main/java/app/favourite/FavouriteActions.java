/*
 * Contract for adding or removing a fishery from a user's favourites.
 */
package app.favourite;

import pl.nortalor.app.model.User;

public interface FavouriteActions {

    void addFavourite2(String fisheryId, User user);

    void removeFavourite2(String fisheryId, User user);
}
