/*
 * Holds the state of a fishing-license purchase in progress and keeps it in step with the server.
 * Changing the start date, discount, addons or variant marks the cached quote stale.
 * fetchLicenseData then fetches a fresh quote on a background scope, publishes it through the
 * isLoading, licenseData and error flows, and fills permit, permitType and permitVariant.
 * buyLicense and the getResolved and getFisheriesText methods read that quote and those lateinit
 * fields, so a fetch must succeed before any of them is called.
 */
package pl.nortalor.app.activity.fisherylicense.purchase

import android.content.Context
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.payment.PaymentConfig
import pl.nortalor.app.activity.base.payment.PaymentManager
import pl.nortalor.app.activity.base.payment.PaymentMethod
import pl.nortalor.app.api.fishery.BuyFishingLicenseRequest
import pl.nortalor.app.api.fishery.FisheryPermitDto
import pl.nortalor.app.api.fishery.LicenseDataResponse
import pl.nortalor.app.api.fishery.LicenseHolderData
import pl.nortalor.app.api.fishery.PermitTypeDto
import pl.nortalor.app.api.fishery.PermitVariantAddonDto
import pl.nortalor.app.api.fishery.PermitVariantDiscountDto
import pl.nortalor.app.api.fishery.PermitVariantDto
import pl.nortalor.app.api.user.UserDto
import pl.nortalor.app.repository.FisheryLicensesRepository
import pl.nortalor.app.utils.ext.format

class LicenseConfigManager(
    val availablePermits: List<FisheryPermitDto>,
    private var refVariantId: Int?,
    user: UserDto
) {

    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope for later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _licenseData = MutableStateFlow<LicenseDataResponse?>(null)
    val licenseData: StateFlow<LicenseDataResponse?> = _licenseData

    private val _error = MutableStateFlow<Exception?>(null)
    val error: StateFlow<Exception?> = _error

    val licenseHolder = LicenseHolder(user)
    /**
     * Keyed by addon id, so adding the same addon twice keeps one entry. Insertion order is kept
     * for the lists built from it.
     */
    private val selectedAddonsMap = linkedMapOf<Int, PermitVariantAddonDto>()
    var setReminder: Boolean = false
    var userPickedStartTime: Boolean = false

    var startDate: LocalDateTime? = null
        set(value) {
            field = value
            isFetchLicenseDataRequired = true
        }

    var discount: PermitVariantDiscountDto? = null
        set(value) {
            // Only ids are compared, so a different object with the same id does not trigger a
            // refetch.
            if (value?.id != field?.id) {
                field = value
                isFetchLicenseDataRequired = true
            }
        }

    var paymentMethod: PaymentMethod? = null

    lateinit var permit: FisheryPermitDto
        private set

    lateinit var permitType: PermitTypeDto
        private set

    lateinit var permitVariant: PermitVariantDto
        private set

    /**
     * Starts true so the first fetchLicenseData call always queries the server.
     */
    private var isFetchLicenseDataRequired = true

    fun fetchLicenseData() {
        // Skips the request when nothing changed since the last successful fetch. After an error
        // the flag stays true, so the next call retries.
        if (!isFetchLicenseDataRequired) return

        scope.launch {
            _isLoading.value = true
            // A variant id must already come from the constructor or setVariant, otherwise this
            // throws.
            val variantId = refVariantId!!
            FetchLicenseRepositoryHolder().value
                .getLicenseData(variantId, startDate, discount?.id, getSelectedAddonIds())
                .ifSuccess {
                    val licenseData = it.data

                    val licenseVariant = licenseData.variant
                    // The server may return a different variant than requested. The start-time
                    // choice, addons and discount chosen for the old variant are then dropped.
                    if (licenseVariant.id != variantId) {
                        userPickedStartTime = false
                        selectedAddonsMap.clear()
                        discount = null
                    }
                    refVariantId = licenseVariant.id

                    // The permit comes from availablePermits by permitId, and the type from that
                    // permit's types by fishingType. A missing match throws.
                    permit = availablePermits.find { it.id == licenseVariant.permitId }!!
                    permitType = permit.types!!.find { it.id == licenseVariant.fishingType }!!
                    permitVariant = licenseVariant

                    startDate = licenseData.startDate
                    _licenseData.value = licenseData
                    isFetchLicenseDataRequired = false
                }
                .ifError {
                    // Uses the repository's error message when there is one, otherwise a fixed
                    // text.
                    _error.value = Exception(it ?: "Fetch license data error")
                }
            _isLoading.value = false
        }
    }

    fun setVariant(permitVariant: PermitVariantDto) {
        val variantId = permitVariant.id

        // Picking the current variant again keeps the existing addons, discount and start-time
        // choice.
        if (refVariantId != null && variantId == refVariantId) return

        userPickedStartTime = false
        selectedAddonsMap.clear()
        discount = null

        refVariantId = permitVariant.id

        isFetchLicenseDataRequired = true
    }

    fun getSelectedAddons() = selectedAddonsMap.values.toList()

    fun getSelectedAddonIds(): List<Int>? {
        // Sends null instead of an empty list when nothing is selected, in both the quote and the
        // purchase request.
        if (selectedAddonsMap.isEmpty()) return null
        return selectedAddonsMap.keys.toList()
    }

    fun isAddonSelected(addonId: Int): Boolean {
        return selectedAddonsMap.containsKey(addonId)
    }

    fun addAddon(addon: PermitVariantAddonDto) {
        selectedAddonsMap[addon.id] = addon
        isFetchLicenseDataRequired = true
    }

    fun removeAddon(addon: PermitVariantAddonDto) {
        selectedAddonsMap.remove(addon.id)
        isFetchLicenseDataRequired = true
    }

    fun buyLicense(manager: PaymentManager) {
        val licenseRepository = BuyLicenseRepositoryHolder().value
        // Needs a chosen payment method and a loaded quote, otherwise the non-null assertions
        // throw.
        manager.startPayment(paymentMethod!!) {
            val licenseData = _licenseData.value!!

            withTransactionAmount(licenseData.price)

            withTransactionRegistrar(object : PaymentConfig.TransactionRegistrar {
                // Called during payment with the device id. It sends the current selections
                // together with the checksum of the last loaded quote.
                override suspend fun registerTransaction(
                    config: PaymentConfig,
                    deviceID: String
                ): String {
                    val response = licenseRepository.buyPermit(
                        BuyFishingLicenseRequest(
                            permitVariantId = refVariantId!!,
                            startDate = startDate?.format(),
                            discountId = discount?.id,
                            addonIds = getSelectedAddonIds(),
                            checksum = licenseData.checksum,
                            licenseHolder = licenseHolder.let {
                                // Every holder field must be filled, or a NullPointerException is
                                // thrown inside the registrar.
                                LicenseHolderData(
                                    firstName = it.firstName!!,
                                    lastName = it.lastName!!,
                                    fishingCardNumber = it.fishingCardNumber!!,
                                    street = it.street!!,
                                    city = it.city!!,
                                    postalCode = it.postalCode!!
                                )
                            },
                            deviceID = deviceID
                        )
                    )
                    // A failed response becomes an IllegalStateException with the server's
                    // message. On success the purchase token is returned.
                    if (!response.isSuccess) throw IllegalStateException(response.errorMessage)
                    return response.body!!.data.token!!
                }

            })
        }
    }

    fun getFisheriesText(context: Context): String {
        // One fishery shows its name. For three fisheries, the fishery_group string is formatted
        // with 3.
        return if (permit.fisheries.size == 1) permit.fisheries.first().name
        else context.getString(R.string.fishery_group, permit.fisheries.size)
    }

    /**
     * These getters read the last loaded quote and throw if none has arrived yet.
     */
    fun getResolvedFishingPeriods() = licenseData.value!!.fishingPeriods

    fun getResolvedPrice() = licenseData.value!!.price

    fun getResolvedStartDate() = licenseData.value!!.startDate

    fun getResolvedEndDate() = licenseData.value!!.endDate

    /**
     * Resolves the repository from Koin lazily on first access to value. A new holder is created
     * on every call.
     */
    private class BuyLicenseRepositoryHolder : KoinComponent {
        val value by inject<FisheryLicensesRepository>()
    }

    private class FetchLicenseRepositoryHolder : KoinComponent {
        val value by inject<FisheryLicensesRepository>()
    }

}
