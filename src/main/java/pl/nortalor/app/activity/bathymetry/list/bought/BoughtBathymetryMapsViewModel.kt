/*
 * Holds the bought-maps screen state as LiveData. loadMaps fills bathymetryMaps from the licences
 * repository and puts any failure message into error. activateMap asks the repository to activate
 * a map for the current user and publishes the returned map to showMap. Both work in
 * viewModelScope, so they stop when the view model is cleared.
 */
package pl.nortalor.app.activity.bathymetry.list.bought

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import pl.nortalor.app.App
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.repository.bathymetry.BathymetryMapLicensesRepository

class BoughtBathymetryMapsViewModel(
    private val bmapLicensesRepo: BathymetryMapLicensesRepository,
) : BaseViewModel() {
    private val _bathymetryMaps = MutableLiveData<List<BathymetryMap>>()
    private val _showMap = MutableLiveData<BathymetryMap>()
    private val _error = MutableLiveData<String>()

    val bathymetryMaps: LiveData<List<BathymetryMap>> = _bathymetryMaps
    val error: LiveData<String> = _error
    val showMap: LiveData<BathymetryMap> = _showMap

    fun activateMap(map: BathymetryMap) {
        viewModelScope.launch {
            // App.user must be set. A null result leaves showMap unchanged, and unlike loadMaps,
            // an exception here is not caught.
            bmapLicensesRepo.activateMap(map, App.user!!.id)?.also {
                _showMap.value = it
            }
        }
    }

    fun loadMaps() {
        viewModelScope.launch {
            try {
                _bathymetryMaps.value = bmapLicensesRepo.getLicensedMaps(false, true)
            } catch (e: Exception) {
                Logger.e(e)
                _error.value = e.message
            }
        }
    }
}
