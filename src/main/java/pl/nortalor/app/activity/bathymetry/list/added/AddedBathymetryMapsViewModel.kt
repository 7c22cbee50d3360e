/*
 * Fetches the user's activated licensed maps from the repository in the view model's coroutine
 * scope. It publishes either the list or the failure message through read-only LiveData that the
 * fragment observes.
 */
package pl.nortalor.app.activity.bathymetry.list.added

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.repository.bathymetry.BathymetryMapLicensesRepository
import timber.log.Timber

class AddedBathymetryMapsViewModel(
    private val bmapLicensesRepo: BathymetryMapLicensesRepository
): BaseViewModel() {

    private val _bathymetryMaps = MutableLiveData<List<BathymetryMap>>()
    val bathymetryMaps: LiveData<List<BathymetryMap>>
        get() = _bathymetryMaps

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?>
        get() = _error

    fun loadMaps() {
        viewModelScope.launch {
            try {
                // Every successful call replaces the whole published list.
                _bathymetryMaps.value = bmapLicensesRepo.getLicensedMaps(activated = true)
            } catch (e: Exception) {
                Timber.e(e)
                // A failure publishes only the exception message, and the previously loaded list
                // stays in place.
                _error.value = e.message
            }
        }
    }
}
