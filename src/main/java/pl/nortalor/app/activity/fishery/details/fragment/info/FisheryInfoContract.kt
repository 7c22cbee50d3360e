/*
 * Defines the view and presenter pair for adding a fishery to favourites and removing it, with one
 * success callback and one failure callback per operation.
 */
package pl.nortalor.app.activity.fishery.details.fragment.info

import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.User

interface FisheryInfoContract {
    interface View : BaseView {
        fun onAddToFavouritesSuccess()

        fun onAddToFavouritesFailed()

        fun onRemoveFromFavouritesSuccess()

        fun onRemoveFromFavouritesFailed()
    }

    interface Presenter {
        fun addToFavourites(fisheryId: String, user: User?)

        fun removeFromFavourites(fisheryId: String, user: User?)
    }
}
