/*
 * Links the PSR list screen to a presenter that loads the PSRs for one center.
 */
package pl.nortalor.app.activity.psr.list

import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.PSR

interface PSRListContract {
    interface View : BaseView {
        fun onSuccess(psrs: List<PSR>)
        fun onFailed(error: String?)
    }

    interface Presenter {
        fun requestList(center: Center)
    }
}
