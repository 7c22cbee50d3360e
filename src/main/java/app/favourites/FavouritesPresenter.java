/*
 * Contract for loading a user's favourite stores and favourite fisheries.
 */
package app.favourites;

import pl.nortalor.app.model.User;

public interface FavouritesPresenter {
  void loadFavouriteStores(User user);

  void loadFavouriteFisheries(User user);
}
