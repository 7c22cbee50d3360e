/*
 * Holds a fishing licence as stored locally in the fishery_licenses Room table, built from the API
 * DTO through fromDto and kept Serializable so it can be passed whole. Derived properties turn the
 * stored holder, owner id, transaction status and date range into display text and a validity
 * state. The validity checks read the current clock on every access, so their results change over
 * time and are not stored.
 */
package pl.nortalor.app.database.fishinglicense

import android.content.Context
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.FishingLicenceDto
import pl.nortalor.app.api.fishery.FishingLicenceHolderDto
import pl.nortalor.app.api.fishery.FishingLicenseAddonDto
import pl.nortalor.app.api.other.TransactionStatus
import org.threeten.bp.LocalDateTime

@Entity(tableName = "fishery_licenses")
data class FishingLicense(
    @PrimaryKey val id: Int,
    val number: String,
    val qrcodeContents: String,
    val regulationsFileUrl: String?,
    val regulationsSummary: String?,
    val gdprFileUrl: String?,
    val fisheries: List<LicenceFishery>,
    val ownerId: Int?,
    val ownerName: String,
    val fishingTypeName: String,
    val durationName: String,
    val holder: FishingLicenceHolderDto,
    var price: Int,
    var totalPrice: Int,
    var discountName: String?,
    var discountDescription: String?,
    var addons: List<FishingLicenseAddonDto>?,
    var transactionStatus: TransactionStatus,
    var purchaseDate: LocalDateTime,
    var startDate: LocalDateTime,
    var endDate: LocalDateTime,
    var isCatchRegistryRequired: Boolean,
    var localId: Int = 0
) : Serializable {

    /**
     * Returns a human-readable name of this licence. It is tried to fit a Fishery name in it.
     * Unless there is exactly one Fishery, a group label with the number of fisheries is used instead.
     */
    fun getName(context: Context): String {
        // With exactly one fishery its own name is used; any other count, including zero, goes to
        // the group resource formatted with the count, so three fisheries give the group label
        // built from 3.
        val fisheryLabel =
            if (fisheries.size == 1) fisheries.get(0).name
            else context.getString(R.string.fishery_group, fisheries.size)

        return "$fisheryLabel ($fishingTypeName)"
    }

    val holderFullName: String
        get() = "${holder.firstName} ${holder.lastName}"

    val holderAddress: String
        get() = "${holder.street}, ${holder.postalCode} ${holder.city}"

    /**
     * Null whenever ownerId is null; otherwise the owner id is placed into a fixed logo endpoint
     * path.
     */
    val ownerLogoUrl: String?
        get() = ownerId?.let { id -> "https://fishing-app.example/api/v1/owners/$id/logo" }

    val isPaid: Boolean
        get() = transactionStatus == TransactionStatus.SUCCESS

    val isRefunded: Boolean
        get() = transactionStatus == TransactionStatus.REFUNDED

    /**
     * True only for a paid licence whose current time lies strictly between startDate and endDate;
     * unpaid or refunded licences are never active.
     */
    val isActive: Boolean
        get() {
            if (isPaid) {
                val now = LocalDateTime.now()
                return now.isAfter(startDate) && now.isBefore(endDate)
            }
            return false
        }

    /**
     * As with isActive, unpaid licences give false; the comparisons are strict, so at the exact
     * start or end instant isActive, isExpired and isInactive are all false.
     */
    val isExpired: Boolean
        get() = if (isPaid) LocalDateTime.now().isAfter(endDate) else false

    val isInactive: Boolean
        get() = if (isPaid) LocalDateTime.now().isBefore(startDate) else false

    /**
     * Copies the DTO field by field; status and purchaseDate come from the nested transaction, and
     * each DTO fishery is reduced to its id and name.
     */
    companion object {
        /**
         * localId keeps its default of 0.
         */
        fun fromDto(dto: FishingLicenceDto): FishingLicense = FishingLicense(
            id = dto.id,
            number = dto.number,
            qrcodeContents = dto.qrCodeContents,
            regulationsFileUrl = dto.fishingRegulationFileUrl,
            regulationsSummary = dto.fishingRegulationSummary,
            gdprFileUrl = dto.gdprFileUrl,
            fisheries = dto.fisheries.map { LicenceFishery(it.id, it.name) },
            ownerId = dto.ownerId,
            ownerName = dto.ownerName,
            fishingTypeName = dto.fishingTypeName,
            durationName = dto.durationName,
            holder = dto.holder,
            price = dto.price,
            totalPrice = dto.totalPrice,
            discountName = dto.discountName,
            discountDescription = dto.discountDescription,
            addons = dto.addons,
            transactionStatus = dto.transaction.status,
            purchaseDate = dto.transaction.createdAt,
            startDate = dto.startDate,
            endDate = dto.endDate,
            isCatchRegistryRequired = dto.isCatchRegistryRequired
        )
    }
}
