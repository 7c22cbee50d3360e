/*
 * Screen callbacks for the four favourite add and remove outcomes, plus the inherited click
 * callbacks.
 */
package app.favourite;

import app.ui.callbacks.ClickCallbacks;

public interface FavouriteView extends ClickCallbacks {

    void showFavouriteAdded();

    void showRemoveFavouriteError();

    void showAddFavouriteError();

    void showFavouriteRemoved();
}
