package pl.nortalor.app.api.fishery

import java.io.Serializable

import pl.nortalor.app.api.other.TransactionDto

import org.threeten.bp.LocalDateTime as DateValue

/**
 * Model danych licencji wędkarskiej.
 */
data class FishingLicenceDto(
    val id: Int,
    val permitId: Int?,
    val number: String,
    val ownerId: Int?,
    val ownerName: String,
    val fisheries: List<FishingLicenseFisheryDto>,
    val fishingTypeName: String,
    val durationName: String,
    val holder: FishingLicenceHolderDto,
    val price: Int,
    val totalPrice: Int,
    val transaction: TransactionDto,
    val discountName: String?,
    val discountDescription: String?,
    val addons: List<FishingLicenseAddonDto>?,
    val qrCodeContents: String,
    val fishingRegulationFileUrl: String?,
    val fishingRegulationSummary: String?,
    val gdprFileUrl: String?,
    val startDate: DateValue,
    val endDate: DateValue,
    val isCatchRegistryRequired: Boolean
) : Serializable
