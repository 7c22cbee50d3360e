/*
 * Fetches bought fishing licences from FishingLicensesRepository inside viewModelScope and
 * publishes them through read-only LiveData. Failures go to a separate error stream. Each
 * loadLicenses call launches its own coroutine, and whichever finishes last sets the list.
 */
package pl.nortalor.app.activity.fishinglicense.list.bought

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.database.fishinglicense.FishingLicense
import pl.nortalor.app.repository.FishingLicensesRepository
import timber.log.Timber

open class BoughtLicencesViewModel(
    private val fisheryLicensesRepo: FishingLicensesRepository
) : BaseViewModel() {

    private val _licences = MutableLiveData<List<FishingLicense>>()

    val licenses: LiveData<List<FishingLicense>> get() = _licences

    private val _error = MutableLiveData<String>()

    val error: LiveData<String> get() = _error

    /**
     * Fetch licenses and keep the ones that were not refunded.
     */
    fun loadLicenses() {
        viewModelScope.launch {
            try {
                val licenseList = fisheryLicensesRepo.getLicenses()
                // Refunded licences are removed here; the fragment additionally drops those with
                // ERROR status.
                _licences.value = licenseList.filter { !it.isRefunded }
            } catch (e: Exception) {
                // Any exception is logged and its message, which may be null, is posted to error.
                // licenses keeps its previous value.
                Timber.e(e)
                _error.value = e.message
            }
        }
    }
}
