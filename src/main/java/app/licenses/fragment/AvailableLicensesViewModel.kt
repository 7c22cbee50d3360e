/*
 * Fetches the fisheries that have a license for the current user around a map center and publishes
 * the result through the read-only fisheries LiveData. loadAtLocation only wraps a device Location
 * into a Center before handing it to loadFisheries.
 */
package app.licenses.fragment

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.MapUtils as LocationUtil
import app.repository.FisheriesRepository
import app.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.model.Center
import pl.nortalor.app.model.Fishery
import pl.nortalor.app.retrofit.Resource

class AvailableLicensesViewModel(
    private val fisheriesRepository: FisheriesRepository,
    private val app: WodyInfoApp,
) : BaseViewModel() {

    private val _fisheries: MutableLiveData<Resource<List<Fishery>>> = MutableLiveData()

    val fisheries: LiveData<Resource<List<Fishery>>>
        get() = _fisheries

    fun loadAtLocation(location: Location) =
        loadFisheries(Center(location))

    fun loadFisheries(center: Center?) {
        viewModelScope.launch {
            // A null center means no position is known, so the request uses the default center
            // from the map utilities instead. Both branches pass app.user as it is and give the
            // repository result to postResource together with the private backing field.
            postResource(_fisheries, when (center) {
                null -> fisheriesRepository.getFisheriesWithLicenseByLocation(LocationUtil.getDefaultCenter(), app.user)
                else -> fisheriesRepository.getFisheriesWithLicenseByLocation(center, app.user)
            })
        }
    }
}
