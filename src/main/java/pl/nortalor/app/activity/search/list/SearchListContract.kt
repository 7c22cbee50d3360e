/*
 * Links the search-results screen to its presenter: the presenter takes seven optional filters
 * plus the user, and the view learns the outcome through onNoResults or onSuccess.
 */
package pl.nortalor.app.activity.search.list

import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.Fishery
import pl.nortalor.app.model.User

interface SearchListContract {

    interface View : BaseView {
        fun onNoResults()
        fun onSuccess(fisheries: List<Fishery>)
    }

    interface Presenter {
        fun searchFisheries(
            input: String?,
            province: String?,
            district: String?,
            type: String?,
            owner: String?,
            pzw: String?,
            user: User?
        )
    }
}
