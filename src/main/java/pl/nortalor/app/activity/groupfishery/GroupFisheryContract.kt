/*
 * Declares the group fishery screen's contract. The presenter loads fisheries for a period id, and
 * the view receives either the list or an error reason.
 */
package pl.nortalor.app.activity.groupfishery

import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.ShortFishery
import pl.nortalor.app.model.User

interface GroupFisheryContract {

    interface View : BaseView {
        fun onSuccess(fisheries: ArrayList<ShortFishery>)
        fun onError(reason: String)
    }

    interface Presenter {
        fun getFisheriesByPeriodId(periodId: String, user: User?)
    }

}
