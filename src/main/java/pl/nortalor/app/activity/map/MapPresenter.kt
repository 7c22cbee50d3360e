/*
 * Loads fisheries for the map and decides when the view should offer a new area search. Both
 * request methods run the REST call on the IO scheduler, deliver results on the Android main
 * thread and hand the subscription to autoDisposable. onCameraMove keeps an anchor camera position
 * between calls.
 */
package pl.nortalor.app.activity.map

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.maps.MapboxMap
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
import pl.nortalor.app.utils.addTo

class MapPresenter(val view: MapContract.View, val autoDisposable: AutoDisposable)
    : MapContract.Presenter {

    var lastCameraPosition: CameraPosition? = null
    var lastRadius: Double = 70.0

    override fun requestFisheriesForOwner(ownerId: String?) {
        // Each returned fishery goes through MapFishery.toMapFishery, so the view receives the
        // same type as from requestFisheries.
        RestClient.get().search(ownerId=ownerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object: ObserverHandlingErrors<FisheriesResponse>(view) {
                override fun onSuccess(response: FisheriesResponse) {
                    view.onFisheriesLoaded(response.fisheries.map { MapFishery.toMapFishery(it) })
                }

                override fun onError(message: String) {}
        }).addTo(autoDisposable)
    }

    override fun requestFisheries(center: Center, user: User?) {
        // The radius is fixed at 80.0, and user id and session go as null when no user is given.
        RestClient.get().getFisheries(center.toString(), 80.0, user?.id, user?.session)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object: ObserverHandlingErrors<MapFisheriesResponse>(view) {
                override fun onSuccess(response: MapFisheriesResponse) {
                    view.onFisheriesLoaded(response.fisheries)
                }

                // A failure produces no onFisheriesLoaded call, so the view keeps what it already
                // shows.
                override fun onError(message: String) {
                }
            }).addTo(autoDisposable)
    }

    override fun onCameraMove(mapboxMap: MapboxMap, user: User?) {
        // The first call only stores the anchor. The anchor moves only when the button is shown,
        // so small moves add up until they pass the threshold.
        lastCameraPosition.also {
            if (it == null) lastCameraPosition = mapboxMap.cameraPosition
            else {
                // The threshold in meters shrinks by 2500 per zoom level above 4: zoom 10 gives
                // 70000 - 6*2500 = 55000.
                val distance = 70000 - (mapboxMap.cameraPosition.zoom - 4) * 2500
                // if moved farther than the zoom-dependent distance (meters): show "search in this area" button
                if (mapboxMap.cameraPosition.target != null) {
                    if (it.target.distanceTo(mapboxMap.cameraPosition.target)
                        > distance) {
                        view.showSearchThisAreaButton()
                        lastCameraPosition = mapboxMap.cameraPosition
                    }
                }
            }
        }
    }
}
