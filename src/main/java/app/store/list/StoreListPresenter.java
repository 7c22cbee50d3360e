/*
 * Contract for loading a center's stores for an optional user.
 */
package app.store.list;

import pl.nortalor.app.model.Center;
import pl.nortalor.app.model.User;

public interface StoreListPresenter {

    void loadStores(Center center, User user);
}
