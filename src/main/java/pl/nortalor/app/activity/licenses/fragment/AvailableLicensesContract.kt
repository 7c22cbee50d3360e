/*
 * Defines the presenter and view interfaces for loading fisheries for a Center and reporting
 * either the fishery list or no results.
 */
package pl.nortalor.app.activity.licenses.fragment

import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.Fishery

class AvailableLicensesContract {
    interface Presenter {

        fun getFisheries(center: Center)


    }


    interface View : BaseView {

        fun onSuccess(fisheries: List<Fishery>)

        fun onNoResults()
    }
}
