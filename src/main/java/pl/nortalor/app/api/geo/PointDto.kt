/*
 * Holds one coordinate for Gson exchange. Incoming JSON may use "lon", "height" or "depth", but
 * output always uses "lng" and "alt".
 */
package pl.nortalor.app.api.geo

import geo.GeoPoint
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PointDto(
        val lat: Double,
        @SerializedName(value = "lng", alternate = ["lon"])
        val lng: Double,
        @SerializedName(value = "alt", alternate = ["height", "depth"])
        val alt: Float?) : Serializable {

    /**
     * Altitude is dropped here, because GeoPoint receives only latitude and longitude.
     */
    fun toPoint(): GeoPoint {
        return GeoPoint(lat, lng)
    }
}
