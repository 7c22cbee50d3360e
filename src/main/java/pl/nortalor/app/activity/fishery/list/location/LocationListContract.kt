/*
 * Defines how the location list screen and its presenter work together. The presenter loads
 * fisheries for a center, and the view receives either the list or a no-results call.
 */
package pl.nortalor.app.activity.fishery.list.location

import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.Fishery
import pl.nortalor.app.model.User

interface LocationListContract {

    interface View : BaseView {
        fun onSuccess(fisheries: List<Fishery>)
        fun onNoResults()
    }

    interface Presenter {
        /**
         * user defaults to null, so callers without a signed-in user can leave it out.
         */
        fun getFisheriesList(center: Center, user: User? = null)
    }

}
