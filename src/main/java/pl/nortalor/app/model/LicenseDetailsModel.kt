/*
 * Holds one license's details as mapped from JSON keys through Gson's SerializedName annotations.
 * Dates are kept as raw strings and parsed to Date only when a getter is read, and the pzw flag is
 * a string compared against "0".
 */
package pl.nortalor.app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import pl.nortalor.app.utils.DateTimeUtil

/**
 * Fields without SerializedName map to a JSON key equal to their own name; Serializable lets an
 * instance be written with Java serialization.
 */
data class LicenseDetailsModel(
    var id: String,
    var name: String,
    var period: String? = null,
    @SerializedName("permit_id")
    var permitId: String? = null,
    @SerializedName("permit_duration_id")
    var permitDurationId: String? = null,
    @SerializedName("purchase_date")
    var purchase: String,

    var start: String,
    var end: String,
    var price: String? = null,
    @SerializedName("cur_price")
    var curPrice: String? = null,
    @SerializedName("cur_price_pzw")
    var curPricePzw: String? = null,
    var qrcode: String? = null,
    @SerializedName("logo")
    var logoUrl: String? = null,
    var number: String? = null,

    @SerializedName("user_name")
    var userName: String? = null,
    @SerializedName("user_surname")
    var userSurname: String? = null,
    @SerializedName("user_card_number")
    var userCard: String? = null,
    @SerializedName("user_city")
    var userCity: String? = null,
    @SerializedName("discount")
    var discount: String? = null,
    @SerializedName("discount_description")
    var discount_description: String? = null,
    var pzw: String? = null,
    @SerializedName("user_zip")
    var userZip: String? = null,
    @SerializedName("user_address")
    var userAddress: String? = null,
    var description: String? = null,
    @SerializedName("regulamin")
    var regulations: String? = null,

    @SerializedName("owner_name")
    var ownerName: String
) : Serializable {

    /**
     * Anything other than exactly "0" counts as true, so a null or missing pzw value gives true.
     */
    fun isPzw(): Boolean = pzw != "0"

    val startDate: Date?
        get() {
            // Parsed anew on every read, so reassigning start changes the result.
            return DateTimeUtil.toDate(start)
        }

    val endDate: Date?
        get() {
            // Same per-read parsing as startDate, applied to end.
            return DateTimeUtil.toDate(end)
        }

    val purchaseDate: Date?
        get() {
            // Reads purchase, which Gson fills from the purchase_date key.
            return DateTimeUtil.toDate(purchase)
        }

}
