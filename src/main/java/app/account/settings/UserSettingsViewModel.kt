/*
 * Fetches the user's agreements once, when the view model is created, and publishes the result
 * through read-only LiveData. It also exposes two switch listeners that send the toggled agreement
 * to the repository in viewModelScope. Because each listener approves the change at once, the
 * switch flips before the update call completes.
 */
package app.account.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.Preference.OnPreferenceChangeListener
import androidx.preference.SwitchPreferenceCompat
import kotlinx.coroutines.launch
import app.repository.UserRepository
import app.ui.base.BaseViewModel
import pl.nortalor.app.model.UserAgreements
import pl.nortalor.app.retrofit.Resource

class UserSettingsViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {
    /**
     * Written only here and read by the fragment through agreements as a read-only view.
     */
    private val agreementsLiveData = MutableLiveData<Resource<UserAgreements>>()

    val agreements: LiveData<Resource<UserAgreements>> = agreementsLiveData

    init {
        viewModelScope.launch {
            val response = userRepository.getUserAgreements()
            postResource(agreementsLiveData, response)
        }
    }

    // The change listener runs before the switch flips, so the new state is the negation of isChecked
    val geolocationListener = OnPreferenceChangeListener { preference, newValue ->
        viewModelScope.launch {
            // newValue is ignored. Any preference that is not a SwitchPreferenceCompat causes no
            // update, yet the change is still accepted.
            when (preference) {
                is SwitchPreferenceCompat -> {
                    userRepository.updateAgreements(geolocation = !preference.isChecked)
                }
            }
        }
        // Returned without waiting for the launched update, so a failed request does not undo the
        // flipped switch.
        true
    }

    val newsletterListener = OnPreferenceChangeListener { preference, newValue ->
        viewModelScope.launch {
            when (preference) {
                is SwitchPreferenceCompat -> {
                    userRepository.updateAgreements(newsletter = !preference.isChecked)
                }
            }
        }
        true
    }
}
