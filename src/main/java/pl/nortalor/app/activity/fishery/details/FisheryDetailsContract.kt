/*
 * Defines the view and presenter pair for a fishery details screen. The presenter takes a fishery
 * id plus an optional location and user, and reports results back through the view callbacks.
 */
package pl.nortalor.app.activity.fishery.details

import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.FisheryDet
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.ReportResponse

interface FisheryDetailsContract {
    interface View : BaseView {
        fun onSuccess(fisheryDetails: FisheryDet)

        fun onReportSendSuccess(reportResponse: ReportResponse)

        fun onReportSendError()
    }

    interface Presenter {
        fun getFisheryDetails(fisheryId: String, mCenter: Center?, user: User?)

        fun sendReport(fisheryId: String, title: String, description: String, user: User?)
    }
}
