/*
 * Declares the store-details actions (add or remove a favourite, send a report), each with success
 * and failure callbacks. Only report failures carry an optional message.
 */
package pl.nortalor.app.activity.store.details

import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.User

interface StoreDetailsContract {

    interface View : BaseView {
        fun onAddSuccess()
        fun onAddFailed()
        fun onRemoveSuccess()
        fun onRemoveFailed()
        fun onSendReportSuccess()
        fun onSendReportFailed(errorMessage: String?)
    }

    interface Presenter {
        fun addToFavourites(user: User?, storeId: String)
        fun removeFromFavourites(user: User?, storeId: String)
        fun sendReport(storeId: String?, title: String, description: String, user: User?)
    }
}
