/*
 * Keeps the state shared by the bathymetry screens in LiveData: the current screen, loaded depth
 * points, last location and chosen map. Each setter uses postValue, so a background thread may
 * call it and observers get the value later on the main thread. A null location is ignored.
 */
package pl.nortalor.app.activity.map.bathymetry

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pl.nortalor.app.model.map.DepthPoint
import pl.nortalor.app.service.room.entity.BathymetryItem

class BathymetryViewModel : ViewModel() {
    val currentProcess = MutableLiveData(BathymetryProcessFragment.BATHYMETRY_LIST)
    val csvPoints = MutableLiveData<List<DepthPoint>>()
    val lastLocation = MutableLiveData<Location>()
    val bathymetryMap = MutableLiveData<BathymetryItem>()

    fun loadPoints(points: List<DepthPoint>){
        csvPoints.postValue(points)
    }

    fun newLocation(location: Location?){
        location?.let { lastLocation.postValue(location) }
    }

    fun chooseBathymetry(item: BathymetryItem){
        bathymetryMap.postValue(item)
    }

    fun nextScreen(process: BathymetryProcessFragment){
        currentProcess.postValue(process)
    }
}
