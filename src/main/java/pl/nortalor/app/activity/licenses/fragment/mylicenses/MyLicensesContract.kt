/*
 * Pairs a view that receives a user's licenses, or a no-results notice, with a presenter that
 * fetches them and saves their details.
 */
package pl.nortalor.app.activity.licenses.fragment.mylicenses

import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.License
import pl.nortalor.app.model.User

interface MyLicensesContract {

    interface View: BaseView {
        fun onSuccess(licenses: Array<License>)

        fun onNoResults()
    }

    interface Presenter {
        fun getMyLicenses(user: User)

        fun saveLicenseDetails(user: User, licenses: List<License>)
    }
}
