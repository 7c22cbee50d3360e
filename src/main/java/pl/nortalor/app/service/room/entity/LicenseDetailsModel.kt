/*
 * Holds one license record as read by Gson, whose SerializedName annotations map snake_case JSON
 * keys onto these properties, and is Serializable so the whole record can be passed along.
 * Purchase, start and end dates stay as raw strings, and derived properties parse them through
 * DateTimeUtil.parseYmdhm.
 */
package pl.nortalor.app.service.room.entity

import com.google.gson.annotations.SerializedName
import app.analytics.DateTimeUtil
import java.io.Serializable
import java.util.Date

/**
 * Only id, name, purchase, start, end and ownerName lack defaults, so they must be supplied on
 * construction.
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
    var ownerName: String,

    var isRegistryRequired: Boolean? = false
) : Serializable {
    /**
     * Parsed again on every read with nothing cached, so reassigning start changes the next
     * result.
     */
    val startDate: Date
        get() = DateTimeUtil.parseYmdhm(start)

    val purchaseDate: Date
        get() = DateTimeUtil.parseYmdhm(purchase)

    val endDate: Date
        get() = DateTimeUtil.parseYmdhm(end)

    /**
     * Any value other than "0" counts as true, so both "1" and null give true.
     */
    val isPzw: Boolean
        get() = pzw != "0"
}
