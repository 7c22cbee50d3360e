/*
 * Pairs the report-sending screen with its presenter, which reports back only through success or
 * failure.
 */
package pl.nortalor.app.activity.psr

import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.User

interface PSRDetailsContract {
    interface View : BaseView {
        fun onSendReportSuccess()
        fun onSendReportFailed(errorMessage: String?)
    }

    interface Presenter {
        fun sendReport(user: User?, psrId: String?, title: String, description: String)
    }
}
