/*
 * Lets Room store fields it cannot hold natively. Most objects become Gson JSON text, Date becomes
 * epoch milliseconds, LocalDateTime becomes ISO text, and TransactionStatus becomes its id. Each
 * to/from pair must round-trip, because Room writes with one and reads with the other. A new Gson
 * is created on every call.
 */
package pl.nortalor.app.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import geo.GeoPoint
import org.threeten.bp.LocalDateTime
import pl.nortalor.app.api.bathymetry.AssociatedFisheryDto
import pl.nortalor.app.api.fishery.FishingLicenceHolderDto
import pl.nortalor.app.api.fishery.FishingLicenseAddonDto
import pl.nortalor.app.api.other.TransactionStatus
import pl.nortalor.app.database.bathymetry.BathymetryMapLicence
import pl.nortalor.app.database.bathymetry.BathymetryMapUserData
import pl.nortalor.app.database.fishinglicense.LicenceFishery
import pl.nortalor.app.model.bathymetry.mapfile.MapKey
import java.util.Date

class Converters {
    @TypeConverter
    fun pointFromString(value: String?): GeoPoint = Gson().fromJson(value, GeoPoint::class.java)

    @TypeConverter
    fun pointToString(point: GeoPoint?): String? = jsonToString(point)

    @TypeConverter
    fun dateFromLong(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToLong(date: Date?): Long? = date?.time

    @TypeConverter
    fun userDataFromString(value: String?): BathymetryMapUserData? = Gson().fromJson(value, BathymetryMapUserData::class.java)

    @TypeConverter
    fun userDataToString(data: BathymetryMapUserData?): String? = jsonToString(data)

    @TypeConverter
    fun licenceFisheriesFromString(value: String?): MutableList<LicenceFishery> = Gson().fromJson(value, object : TypeToken<List<LicenceFishery>>() {}.type)

    @TypeConverter
    fun licenceFisheriesToString(fisheries: MutableList<LicenceFishery>): String? = jsonToString(fisheries)

    @TypeConverter
    fun localDateTimeFromString(value: String?): LocalDateTime? = value?.let { LocalDateTime.parse(it) }

    @TypeConverter
    fun localDateTimeToString(dateTime: LocalDateTime?): String? = dateTime?.toString()

    @TypeConverter
    fun mapKeyFromString(value: String?): MapKey? = Gson().fromJson(value, MapKey::class.java)

    @TypeConverter
    fun mapKeyToString(key: MapKey?): String? = jsonToString(key)

    @TypeConverter
    fun transactionStatusToInt(status: TransactionStatus) = status.id

    @TypeConverter
    fun intToTransactionStatus(value: Int) = TransactionStatus.fromId(value)

    @TypeConverter
    fun licenseAddonsFromString(value: String?): MutableList<FishingLicenseAddonDto>? = Gson().fromJson(value, object : TypeToken<List<FishingLicenseAddonDto>>() {}.type)

    @TypeConverter
    fun licenseAddonsToString(data: MutableList<FishingLicenseAddonDto>?): String? = jsonToString(data)

    @TypeConverter
    fun licenseHolderFromString(value: String?): FishingLicenceHolderDto? = Gson().fromJson(value, FishingLicenceHolderDto::class.java)

    @TypeConverter
    fun licenseHolderToString(holder: FishingLicenceHolderDto): String? = jsonToString(holder)

    @TypeConverter
    fun bathymetryMapLicenceFromString(value: String?): BathymetryMapLicence? = Gson().fromJson(value, BathymetryMapLicence::class.java)

    @TypeConverter
    fun bathymetryMapLicenceToString(licence: BathymetryMapLicence?): String? = jsonToString(licence)

    @TypeConverter
    fun userMapFisheriesFromString(value: String?): MutableList<AssociatedFisheryDto> = Gson().fromJson(value, object : TypeToken<List<AssociatedFisheryDto>>() {}.type)

    @TypeConverter
    fun userMapFisheriesToString(fisheries: MutableList<AssociatedFisheryDto>): String? = jsonToString(fisheries)

    /**
     * A null object yields a null column value rather than the JSON text null.
     */
    private fun jsonToString(obj: Any?) = obj?.let { Gson().toJson(it) }
}
