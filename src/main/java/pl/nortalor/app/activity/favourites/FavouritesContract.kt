/*
 * Defines the favourites screen: the presenter loads the user's favourite fisheries and stores
 * separately, and the view gets each list or an error through its own callbacks.
 */
package pl.nortalor.app.activity.favourites

import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.Fishery
import pl.nortalor.app.model.Store
import pl.nortalor.app.model.User

interface FavouritesContract {

    interface View : BaseView {
        fun onFisheriesSuccess(fisheries: List<Fishery>)
        fun onFisheriesFailed(error: String?)
        fun onStoresSuccess(fisheries: List<Store>)
        fun onStoresFailed(error: String?)
    }

    interface Presenter {
        fun requestFisheries(user: User?)
        fun requestStores(user: User?)
    }
}
