/*
 * Holds the purchase screen's LicenseConfigManager. configManager stays null until
 * initializeManager runs, and each call replaces the previous manager.
 */
package pl.nortalor.app.activity.fishinglicense.purchase

import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.fishery.FisheryPermitDto
import pl.nortalor.app.api.user.UserDto

class PurchaseFishingLicenseViewModel : BaseViewModel() {
    private var _configManager: LicenseConfigManager? = null
    val configManager get() = _configManager

    fun initializeManager(
        availablePermits: List<FisheryPermitDto>,
        selectedId: Int?,
        user: UserDto
    ) {
        _configManager = LicenseConfigManager(availablePermits, selectedId, user)
    }


}
