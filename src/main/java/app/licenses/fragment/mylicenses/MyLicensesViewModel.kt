/*
 * Fetches the logged-in user's licenses as soon as the ViewModel is created, and again on each
 * reload. With no user in the app nothing is posted, so observers get no value. After the list
 * request, a successful result leads to one further request for each license id, run in a child
 * coroutine.
 */
package app.licenses.fragment.mylicenses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.LicensesRepository
import app.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.model.License
import pl.nortalor.app.retrofit.Resource
import pl.nortalor.app.retrofit.ResourceKt.ifSuccess

open class MyLicensesViewModel(
    private val licensesRepository: LicensesRepository,
    private val app: WodyInfoApp,
) : BaseViewModel() {

    private val _licenses: MutableLiveData<Resource<List<License>>> = MutableLiveData()

    val licenses: LiveData<Resource<List<License>>>
        get() = _licenses

    init {
        loadLicenses()
    }

    fun loadLicenses() {
        viewModelScope.launch {
            val user = app.user ?: return@launch
            postResource(_licenses, licensesRepository.getUserLicenses(user.id.orEmpty(), user.session.orEmpty()))
            // Reads whatever _licenses holds once postResource returns. The per-license calls use
            // the same user id and session as the list request, with nulls replaced by empty
            // strings.
            _licenses.value?.let { resource ->
                ifSuccess(resource) {
                    // Request each listed license one by one
                    launch {
                        it.forEach { license -> licensesRepository.getUserLicense(license.id, user.id.orEmpty(), user.session.orEmpty()) }
                    }
                }
            }
        }
    }

    fun reload() = loadLicenses()
}
