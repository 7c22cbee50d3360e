package pl.nortalor.app.activity.fisherylicense.purchase

import pl.nortalor.app.activity.base.BaseViewModel
import pl.nortalor.app.api.fishery.FisheryPermitDto
import pl.nortalor.app.api.user.UserDto

/**
 * ViewModel that holds the license configuration manager.
 */
class PurchaseFisheryLicenseViewModel : BaseViewModel() {
    /**
     * Configuration manager.
     */
    var configManager: LicenseConfigManager? = null
        /**
         * Stays null until initializeManager runs, so readers must handle a missing manager.
         */
        private set

    /**
     * Creates the configuration manager that contains license data.
     */
    fun initializeManager(availablePermits: List<FisheryPermitDto>, branchId: Int?, user: UserDto) {
        // Each call replaces the previous manager, dropping any license data it held.
        configManager = LicenseConfigManager(
            availablePermits,
            branchId, user
        )
    }
}
