/*
 * Loads the user's fishery licences from the repository in viewModelScope and publishes only the
 * ones that are not refunded. Any exception is logged, and its message is posted to error instead
 * of the list.
 */
package pl.nortalor.app.activity.fisherylicense.list.bought

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.database.fisherylicense.FisheryLicense
import pl.nortalor.app.repository.FisheryLicensesRepository
import timber.log.Timber

open class BoughtLicencesViewModel (private val fisheryLicensesRepo: FisheryLicensesRepository) : BaseViewModel() {

    private val _licences = MutableLiveData<List<FisheryLicense>>()
    val licenses: LiveData<List<FisheryLicense>>
        get() = _licences

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?>
        get() = _error

    fun loadLicenses() {
        viewModelScope.launch {
            try {
                val licenses = fisheryLicensesRepo.getLicenses()
                // Refunded licences never reach observers. With three licences of which one is
                // refunded, two are published.
                _licences.value = licenses.filter { !it.isRefunded }
            }
            catch (e: Exception) {
                Timber.e(e)
                // The message may be null, and it still triggers observers.
                _error.value = e.message
            }
        }
    }

}
