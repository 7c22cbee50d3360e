/*
 * Discount with string prices; the PZW price is read from the JSON key price_pzw.
 */
package pl.nortalor.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Discount(
    val id: String,
    val name: String,
    val price: String? = null,
    @SerializedName("price_pzw")
    val pricePzw: String? = null,
) : Serializable
