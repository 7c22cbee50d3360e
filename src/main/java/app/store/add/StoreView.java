/*
 * Display contract for a successful store addition or an error message, plus the inherited click
 * callbacks.
 */
package app.store.add;

import app.ui.callbacks.ClickCallbacks;

public interface StoreView extends ClickCallbacks {
    void onStoreAdded();
    void showError(String message);
}
