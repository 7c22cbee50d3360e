/*
 * A latitude/longitude point with an optional distance and a zero-coordinate default.
 */
package pl.nortalor.app.retrofit.dto

data class GeoPointDto(
    val lat: Double,
    val lon: Double,
    val distance: Double? = null
) {
    companion object {
        /**
         * FisheryDto uses this as its centerPoint default.
         */
        val DEFAULT = GeoPointDto(0.0, 0.0, null)
    }
}
