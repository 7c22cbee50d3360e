/*
 * Store list screen contract: the presenter is asked for a center's stores, optionally for a user,
 * and the view gets the stores or a no-results call.
 */
package pl.nortalor.app.activity.store.list

import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.Store
import pl.nortalor.app.model.User

interface StoresListContract {
    interface Presenter {
        fun requestStoresList(center: Center, user: User?)
    }

    interface View : BaseView {
        fun onSuccess(list: List<Store>)
        fun onNoResults()
    }
}
