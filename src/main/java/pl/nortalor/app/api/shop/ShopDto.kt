/*
 * Holds one shop's contact, address and opening-hours data, works out from the device clock
 * whether it is open now and when it closes today, and passes itself through an Android Parcel.
 * isOpen and todayCloseTime both start from getTodayOpeningHours, which picks the entry for the
 * current weekday. writeToParcel and Creator.createFromParcel must keep the same field order and
 * the same presence flags, or every later read shifts out of step.
 */
package pl.nortalor.app.api.shop

import android.os.Parcel
import android.os.Parcelable
import pl.nortalor.app.api.geo.PointDto
import pl.nortalor.app.api.other.OpeningHoursDto
import pl.nortalor.app.api.other.OpeningHoursEntryDto
import org.threeten.bp.LocalTime
import java.util.Calendar

data class ShopDto(
    val id: Int,
    val name: String,
    val emails: List<String>?,
    val phoneNumbers: List<String>?,
    val websiteUrl: String?,
    val location: PointDto?,
    val street: String?,
    val zipCode: String?,
    val city: String?,
    val userDistance: Float?,
    val isUserFavourite: Boolean?,
    val openingHours: OpeningHoursDto
) : Parcelable {

    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) in the default time zone, and the
     * number goes straight to getForDay, so OpeningHoursDto decides how it maps.
     */
    private fun getTodayOpeningHours(): OpeningHoursEntryDto? {
        val today = Calendar.getInstance()
        val day = today[Calendar.DAY_OF_WEEK]

        return openingHours.getForDay(day)
    }

    /**
     * Null parts print as "null" through the string template, so a missing street gives "null,
     * 00-001 City".
     */
    val address
        get() = "$street, $zipCode $city"

    /**
     * Gives null both for a null list and for an empty one.
     */
    val mainEmail: String?
        get() = emails?.firstOrNull()

    val mainPhoneNumber: String?
        get() = phoneNumbers?.firstOrNull()

    /**
     * Returns null, meaning unknown, when today has no entry or lacks either time.
     */
    fun isOpen(): Boolean? {
        val todayHrs = getTodayOpeningHours() ?: return null

        when {
            todayHrs.isClosed -> return false
            todayHrs.isOpen24Hours -> return true
            else -> {
                val openingTime = todayHrs.openingTime ?: return null
                val closingTime = todayHrs.closingTime ?: return null

                val localTimeObj = LocalTime.now()

                // Both bounds are strict, so for 09:00–17:00 the result is false at exactly
                // 09:00:00 and true one second later.
                return (localTimeObj.isAfter(openingTime) && localTimeObj.isBefore(closingTime))
            }
        }
    }

    /**
     * Read straight from today's entry, without checking isClosed or isOpen24Hours.
     */
    val todayCloseTime: LocalTime?
        get() {
            val todayHrs = getTodayOpeningHours() ?: return null

            return todayHrs.closingTime
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeStringList(emails)
        parcel.writeStringList(phoneNumbers)
        parcel.writeString(websiteUrl)
        // PointDto must be Serializable for this call, and createFromParcel casts the value back.
        parcel.writeSerializable(location)

        parcel.writeString(street)
        parcel.writeString(zipCode)
        parcel.writeString(city)

        // A Parcel has no nullable float, so an int flag comes first: 0 alone for null, or 1
        // followed by the value.
        if (userDistance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(userDistance)
        }

        // Null writes just 0, false writes 1 then 0, and true writes 1 then 1.
        if (isUserFavourite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUserFavourite) 1 else 0)
        }

        parcel.writeSerializable(openingHours)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShopDto> {
        override fun createFromParcel(parcel: Parcel): ShopDto {
            // Reads run in the exact order writeToParcel wrote them; the name's !! holds because
            // writeToParcel never writes a null name.
            return ShopDto(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readSerializable() as PointDto?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readSerializable() as OpeningHoursDto
            )
        }

        override fun newArray(size: Int): Array<ShopDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopDto> = Creator()
    }
}
