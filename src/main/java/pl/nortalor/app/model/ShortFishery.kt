/*
 * A summary of a fishery read from JSON by Gson.
 */
package pl.nortalor.app.model

import com.google.gson.annotations.SerializedName

data class ShortFishery(
    val id: String,
    val name: String,
    val center: Center,
    val rzgw: Boolean,
    @SerializedName("user_license")
    val userLicense: Int,
    val type: String
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it. It starts as null.
     */
    var distanceTo: Float? = null
}
