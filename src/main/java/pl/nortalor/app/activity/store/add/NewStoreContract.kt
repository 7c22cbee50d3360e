/*
 * Links the add-store screen to its presenter, which takes the store details, its coordinates and
 * its opening hours as strings.
 */
package pl.nortalor.app.activity.store.add

import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.User

interface NewStoreContract {

    interface View : BaseView {

        fun onAddStoreSuccess()

        /**
         * The presenter passes null here when the connection failed, and the server's error text
         * when the server rejected the store.
         */
        fun onAddStoreFailed(errorMessage: String?)
    }

    interface Presenter {

        fun addStore(user: User?, name: String, address: String, city: String, latitude: String, longitude: String, phone: String,
                     usuallyOpenFrom: String, usuallyOpenTo: String,
                     saturdayOpenFrom: String, saturdayOpenTo: String,
                     sundayOpenFrom: String, sundayOpenTo: String)
    }
}
