/*
 * Loads the current user's catch registry entries, optionally limited to one licence, and
 * publishes them through read-only LiveData that the fragment observes.
 */
package pl.nortalor.app.activity.catchregistry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.App
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.database.catchregistry.CatchRegistryEntry
import pl.nortalor.app.repository.CatchRegistryRepository

class CatchRegistryViewModel(
        private val catchRegistryRepo: CatchRegistryRepository
) : BaseViewModel() {

    private val _catchRegistryEntries = MutableLiveData<List<CatchRegistryEntry>>()
    val catchRegistryEntries: LiveData<List<CatchRegistryEntry>> = _catchRegistryEntries

    fun loadCatchRegistryEntries(licenceId: Int?) {
        // With no signed-in user, nothing is launched and the LiveData keeps its previous value.
        val currentUser = App.user ?: return
        viewModelScope.launch {
            // For example, id 7 becomes listOf(7), while a null id passes null on to the
            // repository.
            val licences = licenceId?.let { listOf(it) }
            val entries = catchRegistryRepo.getEntries(currentUser, licenceIds = licences)
            _catchRegistryEntries.value = entries
        }
    }
}
