/*
 * Fetches fisheries over REST and shows them on the map, and hides them when the camera jumps far.
 * Each request runs on the io scheduler, delivers its result to view on the main thread, and adds
 * its subscription to autoDisposable. onCameraMove keeps lastCameraPosition as the reference point
 * that large moves are measured from.
 */
package app.map

import app.analytics.addTo
import com.mapbox.mapboxsdk.camera.CameraPosition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.nortalor.app.core.ui.AutoDisposable
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.MapFishery
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.FisheriesResponse
import pl.nortalor.app.retrofit.MapFisheriesResponse
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.RestClient

class FisheryMapPresenter(val view: FisheriesView, private val autoDisposable: AutoDisposable) : MapMoveListener {
    /**
     * Set on the first camera move, and after that only when a move passes the zoom-based
     * threshold.
     */
    private var lastCameraPosition: CameraPosition? = null

    override fun onStyleChanged(query: String) {
        // Searches by city using query; each result is converted with MapFishery.toMapFishery
        // before it is shown.
        val searchFisheries = RestClient.get().search(city = query)
        searchFisheries.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ObserverHandlingErrors<FisheriesResponse>(view) {
                    override fun onSuccess(response: FisheriesResponse) {
                        view.showFisheries(response.fisheries.map {
                            MapFishery.toMapFishery(it)
                        })
                    }

                    override fun onError(message: String) {
                    }
                }).addTo(autoDisposable)
    }

    override fun onCameraMove(position: CameraPosition, user: User?) {
        if (lastCameraPosition != null) {
            val cameraPosition = lastCameraPosition
                    ?: return
            // Threshold in LatLng.distanceTo units (meters): 70000 at zoom 4, shrinking by 2500
            // per zoom level. For example, zoom 12 gives 70000 - 2500*8 = 50000.
            val distance = 70000 - 2500 * (position.zoom - 4)
            if (position.target != null && cameraPosition.target.distanceTo(position.target) > distance) {
                view.hideFisheries()
            } else {
                // Small moves return early and leave the reference unchanged, so drift is measured
                // from the last large jump, not from each frame.
                return
            }
        }
        lastCameraPosition = position
    }

    override fun onCenterChanged(center: Center, user: User?) {
        // A null user sends null id and session. The center is sent in its toString form, together
        // with a fixed 80.0.
        val getFisheries = RestClient.get().getFisheries(center.toString(), 80.0, user?.id, user?.session)
        getFisheries
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ObserverHandlingErrors<MapFisheriesResponse>(view) {
                    override fun onSuccess(itemsResponse: MapFisheriesResponse) {
                        view.showFisheries(itemsResponse.fisheries)
                    }

                    override fun onError(message: String) {
                    }
                }).addTo(autoDisposable)
    }
}
