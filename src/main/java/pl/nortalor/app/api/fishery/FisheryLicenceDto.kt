/*
 * Holds one fishery licence as an immutable, Java-serializable value, with the imported
 * Fishing-named holder, addon and fishery types used under Fishery-named aliases.
 */
package pl.nortalor.app.api.fishery

import java.io.Serializable

import pl.nortalor.app.api.other.TransactionDto
import pl.nortalor.app.api.fishery.FishingLicenceHolderDto as FisheryLicenceHolderDto
import pl.nortalor.app.api.fishery.FishingLicenseAddonDto as FisheryLicenseAddonDto
import pl.nortalor.app.api.fishery.FishingLicenseFisheryDto as FisheryLicenseFisheryDto

import org.threeten.bp.LocalDateTime

/**
 * Only permitId, ownerId, the discount texts, addons, the regulation summary and the two file URLs
 * may be null. Serializing an instance fails at runtime unless the nested holder, transaction,
 * fishery and addon objects are also Serializable.
 */
data class FisheryLicenceDto(
        val id: Int,
        val permitId: Int?,
        val number: String,
        val ownerId: Int?,
        val ownerName: String,
        val fisheries: List<FisheryLicenseFisheryDto>,
        val fishingTypeName: String,
        val durationName: String,
        val holder: FisheryLicenceHolderDto,
        val price: Int,
        val totalPrice: Int,
        val transaction: TransactionDto,
        val discountName: String?,
        val discountDescription: String?,
        val addons: List<FisheryLicenseAddonDto>?,
        val qrCodeContents: String,
        val fishingRegulationFileUrl: String?,
        val fishingRegulationSummary: String?,
        val gdprFileUrl: String?,
        val startDate: LocalDateTime,
        val endDate: LocalDateTime
) : Serializable
