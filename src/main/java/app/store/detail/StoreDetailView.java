/*
 * Callbacks StoreDetailPresenter uses to report favourite and report results to the screen.
 */
package app.store.detail;

import app.ui.callbacks.ClickCallbacks;

public interface StoreDetailView extends ClickCallbacks {

    void showFavouriteAdded();

    void showRemoveFavouriteError();

    void showAddFavouriteError();

    void showReportSent();

    void showReportError(String message);

    void showFavouriteRemoved();
}
