/*
 * Wraps two corner points and converts them to a BoundingBox, passing sw first and ne second.
 */
package pl.nortalor.app.api.geo

import geo.BoundingBox
import java.io.Serializable

data class BoundingBoxDto(
        val sw: PointDto,
        val ne: PointDto) : Serializable {

    fun toBoundingBox(): BoundingBox {
        return BoundingBox(sw.toPoint(), ne.toPoint())
    }
}
