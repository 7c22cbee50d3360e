/*
 * Passes agreement changes from the settings screen to the auth manager. Each caller sets one
 * agreement and leaves the other null.
 */
package pl.nortalor.app.activity.account.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.auth.AuthManager

class UserSettingsViewModel(
    private val authManager: AuthManager,
) : BaseViewModel() {

    fun changeUserData(
        geolocationAgreement: Boolean? = null,
        newsletterAgreement: Boolean? = null,
    ) {
        // Runs in viewModelScope, so the caller returns at once and the call is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            authManager.changeUserData(
                newsletterAgreement = newsletterAgreement,
                geolocationAgreement = geolocationAgreement
            )
        }
    }
}
