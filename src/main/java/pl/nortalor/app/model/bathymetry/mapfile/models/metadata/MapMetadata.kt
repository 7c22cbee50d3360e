/*
 * Holds a map's survey and rendering settings parsed from JSON. Every property is nullable with a
 * null default, so keys missing from the JSON stay null.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.metadata

import geo.BoundingBox
import geo.GeoPoint
import com.google.gson.GsonBuilder

class MapMetadata (
    val mappedArea: Float? = null,
    val dataSources: List<String>? = null,
    val isobathsStep: Float? = null,
    val depthGridCellSize: Float? = null,
    val interpolationLimit: Float? = null,
    val interpolationMethod: String? = null,
    val measurementPointCount: Int? = null,
    val maxDepthPoint: GeoPoint? = null,
    val boundingBox: BoundingBox? = null,
){
    companion object {
        /**
         * Registers the point and bounding-box adapters so that maxDepthPoint and boundingBox are
         * read from their lat/lng object shapes. A new Gson instance is built on each call.
         */
        fun fromJson(jsonString: String): MapMetadata {
            return GsonBuilder()
                .registerTypeAdapter(GeoPoint::class.java, PointAdapter())
                .registerTypeAdapter(BoundingBox::class.java, BoundingBoxAdapter())
                .create()
                .fromJson(jsonString, MapMetadata::class.java)
        }
    }
}
