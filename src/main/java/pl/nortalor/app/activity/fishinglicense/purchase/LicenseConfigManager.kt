/*
 * Holds the state of a fishing-license purchase being configured (variant, start date, discount,
 * addons, holder data) and keeps it in step with the license data the server computes. Each change
 * that affects the price marks the state dirty, and fetchLicenseData then sends the choices to the
 * repository on a main-thread scope. It adopts the variant the server returns, clears dependent
 * choices when that variant differs, and publishes the result through StateFlows. Bathymetry maps
 * reload only when the set of fisheries changes. buyLicense needs a successful fetch, a payment
 * method and filled holder fields, which it reads with non-null assertions.
 */
package pl.nortalor.app.activity.fishinglicense.purchase

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.get
import pl.nortalor.app.utils.ext.LocalDateTime
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.payment.PaymentConfig
import pl.nortalor.app.activity.base.payment.PaymentManager
import pl.nortalor.app.activity.base.payment.PaymentMethod
import pl.nortalor.app.api.bathymetry.BathymetryMapDto
import pl.nortalor.app.api.fishery.BuyFisheryPermitResponse
import pl.nortalor.app.api.fishery.BuyFishingLicenseRequest
import pl.nortalor.app.api.fishery.FisheryPermitDto
import pl.nortalor.app.api.fishery.FishingPeriodsDto
import pl.nortalor.app.api.fishery.LicenseDataResponse
import pl.nortalor.app.api.fishery.LicenseHolderData
import pl.nortalor.app.api.fishery.PermitTypeDto
import pl.nortalor.app.api.fishery.PermitVariantAddonDto
import pl.nortalor.app.api.fishery.PermitVariantDiscountDto
import pl.nortalor.app.api.fishery.PermitVariantDto
import pl.nortalor.app.api.user.UserDto
import pl.nortalor.app.repository.FishingLicensesRepository
import pl.nortalor.app.repository.bathymetry.BathymetryMapsRepository
import pl.nortalor.app.utils.ext.format
import pl.nortalor.app.utils.ext.getTime
import timber.log.Timber

class LicenseConfigManager(
    val availablePermits: List<FisheryPermitDto>,
    internal var refVariantId: Int?,
    user: UserDto
) {
    /**
     * Runs on Dispatchers.Main, so the flow updates and the plain field and map changes in
     * fetchLicenseData all happen on one thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _licenseData = MutableStateFlow<LicenseDataResponse?>(null)
    val licenseData: StateFlow<LicenseDataResponse?> = _licenseData

    private val _error = MutableStateFlow<Exception?>(null)
    val error: StateFlow<Exception?> = _error

    lateinit var permit: FisheryPermitDto
        private set

    lateinit var permitType: PermitTypeDto
        private set

    var discount: PermitVariantDiscountDto? = null
        private set

    lateinit var permitVariant: PermitVariantDto
        private set

    /**
     * Gives null rather than an empty list when nothing is selected; fetchLicenseData turns null
     * into an empty list, while buyLicense sends the null as it is.
     */
    internal val selectedAddonIds: List<Int>?
        get() = if (selectedAddonsMap.keys.isEmpty()) {
            null
        } else {
            selectedAddonsMap.keys.toList()
        }

    /**
     * Keyed by addon id, so adding the same addon twice keeps one entry, holding the later object.
     */
    private val selectedAddonsMap = mutableMapOf<Int, PermitVariantAddonDto>()
    val selectedAddons: List<PermitVariantAddonDto>
        get() = selectedAddonsMap.values.toList()

    val licenseHolder = LicenseHolder(user)

    var setReminder: Boolean = false

    var startDate: LocalDateTime? = null
        private set

    var userPickedStartTime: Boolean = false

    /**
     * These resolved getters throw until a fetch has succeeded, because licenseData starts as
     * null.
     */
    val resolvedStartDate: LocalDateTime
        get() = licenseData.value!!.startDate

    val resolvedEndDate: LocalDateTime
        get() = licenseData.value!!.endDate

    val resolvedPrice: Int
        get() = licenseData.value!!.price

    val resolvedFishingPeriods: List<FishingPeriodsDto>
        get() = licenseData.value!!.fishingPeriods

    var paymentMethod: PaymentMethod? = null

    /**
     * Starts true so the first fetch always runs; each price-affecting setter sets it, and only a
     * successful fetch clears it.
     */
    private var isFetchLicenseDataRequired = true

    /**
     * Builds a key that ignores order, e.g. fisheries with ids 7 and 3 give "3/7"; gives null
     * before any permit is resolved.
     */
    private fun getCurrentFisheriesHash(): String? {
        return if (::permit.isInitialized) {
            permit.fisheries.map { it.id }.sorted().joinToString("/")
        } else {
            null
        }
    }

    /**
     * Needs permit to be set, which happens only after a successful fetch.
     */
    fun getFisheriesText(context: Context): String {
        if (permit.fisheries.size == 1) {
            return permit.fisheries.first().name
        }
        return context.getString(R.string.fishery_group, permit.fisheries.size)
    }

    fun addAddon(addon: PermitVariantAddonDto) {
        selectedAddonsMap[addon.id] = addon
        isFetchLicenseDataRequired = true
    }

    fun removeAddon(addon: PermitVariantAddonDto) {
        selectedAddonsMap.remove(addon.id)
        isFetchLicenseDataRequired = true
    }

    fun isAddonSelected(addonId: Int): Boolean = selectedAddonsMap.containsKey(addonId)

    var availableBathymetryMaps: List<BathymetryMapDto> = emptyList()
        private set

    fun buyLicense(manager: PaymentManager) {
        val repo = get<FishingLicensesRepository>(FishingLicensesRepository::class.java)
        // The builder lambda reads licenseData when it runs, so the amount and the checksum come
        // from the latest fetch.
        manager.startPayment(paymentMethod!!) { paymentBuilder ->
            val licenseData = licenseData.value!!
            paymentBuilder.withTransactionAmount(licenseData.price)
            paymentBuilder.withTransactionRegistrar(object :
                PaymentConfig.TransactionRegistrar {
                override suspend fun registerTransaction(
                    paymentConfig: PaymentConfig, transactionAmount: String?
                ): String {
                    val response = repo.buyPermit(
                        request = BuyFishingLicenseRequest(
                            permitVariantId = refVariantId!!,
                            startDate = startDate?.format(),
                            discountId = discount?.id,
                            addonIds = selectedAddonIds,
                            licenseDataChecksum = licenseData.checksum,
                            holderData = LicenseHolderData(
                                firstName = licenseHolder.firstName!!,
                                lastName = licenseHolder.lastName!!,
                                fishingCardNumber = licenseHolder.fishingCardNumber!!,
                                address = licenseHolder.street!!,
                                city = licenseHolder.city!!,
                                postalCode = licenseHolder.postalCode!!
                            ),
                            methodRefId = transactionAmount
                        )
                    )
                    if (response.isSuccess) {
                        return@registerTransaction (response.body!!.data as BuyFisheryPermitResponse).token!!
                    } else {
                        val errorCode = response.errorBody?.error?.errorCode
                        // This error code maps to InvalidTokenException, apart from the
                        // IllegalStateException used for every other failure, so a caller can
                        // handle it on its own.
                        if (errorCode == "invalid_license_data_checksum") {
                            throw InvalidTokenException()
                        } else {
                            throw IllegalStateException(response.errorMessage)
                        }
                    }
                }
            })
        }
    }

    fun fetchLicenseData(force: Boolean = false) {
        // force skips the dirty check and refetches even when nothing has changed.
        if (!isFetchLicenseDataRequired && !force) {
            return
        }

        // Taken before the coroutine reassigns permit, so getAvailableBathymetryMaps can compare
        // the old fisheries with the new ones.
        val prevFisheriesHash = getCurrentFisheriesHash()

        scope.launch {
            _isLoading.value = true
            val prevVarianId = refVariantId!!
            val response = get<FishingLicensesRepository>(FishingLicensesRepository::class.java)
                .getLicenseData(
                    permitVariantId = prevVarianId,
                    startDate = startDate,
                    discountId = discount?.id,
                    addonIds = selectedAddonIds ?: emptyList()
                )
            if (response.isSuccess) {
                val responseBody = response.body!!.data as LicenseDataResponse
                val newVariantId = responseBody.variant.id
                // The server may answer with a different variant than the one requested; the
                // start-time pick, addons and discount are then cleared, as setVariant does.
                if (newVariantId != prevVarianId) {
                    userPickedStartTime = false

                    selectedAddonsMap.clear()

                    discount = null
                }

                refVariantId = newVariantId

                // Throws if the permit id or the fishing type from the server is not among
                // availablePermits or that permit's types.
                permit = availablePermits.firstOrNull { it.id == responseBody.variant.permitId }!!
                permitType = permit.types!!.firstOrNull { it.id == responseBody.variant.fishingType }!!
                permitVariant = responseBody.variant

                // The server's start date replaces the requested one, so later fetches and
                // buyLicense send the resolved value.
                startDate = responseBody.startDate

                // Maps load before licenseData is published, so observers of licenseData find
                // availableBathymetryMaps already updated.
                getAvailableBathymetryMaps(prevFisheriesHash)
                _licenseData.value = responseBody
                isFetchLicenseDataRequired = false
            } else {
                // On failure the dirty flag stays set and the earlier data stays in place, so the
                // next call without force tries again.
                _error.value =
                    Exception(response.errorMessage ?: "Fetch license data error")
            }
            _isLoading.value = false
        }
    }

    private suspend fun getAvailableBathymetryMaps(hash: String?) {
        // Skip reloading when the permit's fisheries did not change
        if (hash == getCurrentFisheriesHash() && hash != null) {
            return
        }
        val repo = org.koin.java.KoinJavaComponent.get<BathymetryMapsRepository>(
            BathymetryMapsRepository::class.java
        )
        try {
            val fisheryIds = permit.fisheries.map { it.id }
            val response =
                repo.getMaps(
                    fisheryIds = fisheryIds,
                    onlyPurchasable = true
                )
            // Any failure here, including a null body or a failed cast, is only logged and keeps
            // the previous map list.
            val maps = response.body!!.data as List<BathymetryMapDto>
            availableBathymetryMaps =
                maps.sortedWith(
                    compareByDescending<BathymetryMapDto> { it.rasterLayerCount }
                        .thenBy { it.rating }
                )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun setDiscount(discount: PermitVariantDiscountDto?) {
        // Compares by id, so setting the same discount again, or null over null, leaves the dirty
        // flag untouched.
        if (discount?.id == this.discount?.id) {
            return
        }
        this.discount = discount
        isFetchLicenseDataRequired = true
    }

    fun setStartDate(startDate: LocalDateTime) {
        // Equal getTime() values count as no change and trigger no refetch.
        this.startDate?.let { if (startDate.getTime() == it.getTime()) return }
        this.startDate = startDate
        isFetchLicenseDataRequired = true
    }

    fun setVariant(permitVariant: PermitVariantDto) {
        // Picking another variant clears addons, the discount and the user's start-time pick but
        // keeps startDate; picking the current variant again does nothing.
        if (refVariantId == null || permitVariant.id != refVariantId) {
            userPickedStartTime = false
            selectedAddonsMap.clear()
            discount = null
            refVariantId = permitVariant.id
            isFetchLicenseDataRequired = true
        }
    }
}
