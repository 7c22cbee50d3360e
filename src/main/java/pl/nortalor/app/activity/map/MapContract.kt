/*
 * Defines the map screen's view/presenter pair: the presenter fetches fisheries and watches camera
 * moves, and answers through onFisheriesLoaded and showSearchThisAreaButton on the view.
 */
package pl.nortalor.app.activity.map

import com.mapbox.mapboxsdk.maps.MapboxMap
import pl.nortalor.app.core.ui.BaseView
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.MapFishery
import pl.nortalor.app.model.User

interface MapContract {

    interface View : BaseView {
        fun onFisheriesLoaded(fisheries: List<MapFishery>)
        fun showSearchThisAreaButton()
    }

    interface Presenter {
        fun requestFisheries(center: Center, user: User? = null)
        fun requestFisheriesForOwner(ownerId: String?)
        fun onCameraMove(mapboxMap: MapboxMap, user: User? = null)
    }
}
