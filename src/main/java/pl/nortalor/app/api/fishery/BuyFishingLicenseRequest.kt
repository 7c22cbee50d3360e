package pl.nortalor.app.api.fishery

import pl.przelewy24.p24lib.settings.SdkConfig

/**
 * Permit purchase body; sdkVersion defaults to SdkConfig.getSdkVersion(), evaluated at
 * construction, and mobileTransaction defaults to true.
 */
data class BuyFishingLicenseRequest(
    val permitVariantId: Int,
    val startDate: String? = null,
    val discountId: Int? = null,
    val addonIds: List<Int>? = null,
    val licenseDataChecksum: String,
    val holderData: LicenseHolderData,
    val methodRefId: String? = null,
    val sdkVersion: String = SdkConfig.getSdkVersion(),
    val mobileTransaction: Boolean = true,
)
