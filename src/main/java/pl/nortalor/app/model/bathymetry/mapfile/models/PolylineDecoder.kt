package pl.nortalor.app.model.bathymetry.mapfile.models

import geo.GeoPoint
import pl.nortalor.app.utils.ext.pow

/**
 * Polyline decoder
 */
object PolylineDecoder {

    /**
     * Parse encoded polyline.
     *
     * @param encodedPolyline Encoded polyline
     * @return Decoded polyline
     * @throws IllegalArgumentException On invalid polyline
     */
    fun decode(encodedPolyline: String): List<GeoPoint> {
        // Validate polyline length
        if (encodedPolyline.length < 3)
            // Two metadata characters plus at least one data character are required.
            throw IllegalArgumentException("Invalid polyline.")

        // Read metadata
        val version = encodedPolyline[0].toString().toInt()
        // Character 0 is a single decimal digit giving the precision, and character 1 is '1' when
        // each vertex also carries altitude.
        val hasAltitude = encodedPolyline[1] == '1'

        // Remove metadata from polyline
        val newEncodedPolyline = encodedPolyline.substring(2)

        // Calculate factor from version number
        val factor = 10.pow(version)

        // Prepare lists and variables
        var index = 0
        // Values are stored as deltas, so each coordinate accumulates from the previous vertex,
        // starting at 0.
        var lastLat = 0
        var lastLng = 0
        var lastEle = 0
        // A null lat or lng means that coordinate of the current vertex has not been read yet.
        var lat: Int? = null
        var lng: Int? = null
        var ele: Int?
        val list = mutableListOf<GeoPoint>()
        var val1: Int
        var shift: Int
        var result: Int
        var byte: Int

        // Loop over all characters of polyline
        while (index < newEncodedPolyline.length) {
            // resetting for new number
            shift = 0
            // Each number is a run of characters carrying 5 bits each, least significant group
            // first. A value of 0x20 or more marks that another character follows.
            result = 0
            do {
                // Parse character at index and unshift it from its ASCII number
                byte = newEncodedPolyline.codePointAt(index++) - 63
                // Append the 5 data bits of this character
                result = result or (byte and 0x1F shl shift)
                // For example "_p~iF" gives groups 0x1F, 0x11, 0x1F, 0x0A, 0x07, which combine
                // into 7 bits shifted by 20 plus the lower groups.
                shift += 5
            } while (byte >= 0x20)

            // Decode 1 number (delta from previous value) from vertex
            val1 = if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
            // Parsed result is latitude, longitude or altitude, in turn
            if (lat == null) { // Parsed result is latitude
                lastLat += val1
                lat = lastLat
            } else if (lng == null) { // Parsed result is longitude
                lastLng += val1
                lng = lastLng
                // If this polyline has no altitude, also:
                if (!hasAltitude) {
                    // Create new point out of parsed longitude and latitude
                    list.add(
                        GeoPoint(
                            lat / factor.toDouble(), lng / factor.toDouble()
                        )
                    )
                    // Prepare for next point
                    lat = null
                    // A trailing incomplete vertex is never added to the list and is silently
                    // dropped.
                    lng = null
                }
            } else {
                // Our result is altitude
                lastEle += val1
                // Altitude is scaled by the same factor as the coordinates.
                ele = lastEle
                list.add(
                    GeoPoint(
                        lat / factor.toDouble(), lng / factor.toDouble(), ele / factor.toDouble()
                    )
                )
                // Prepare for next point
                lat = null
                lng = null
            }
        }

        // Return decoded polyline
        return list
    }

}
