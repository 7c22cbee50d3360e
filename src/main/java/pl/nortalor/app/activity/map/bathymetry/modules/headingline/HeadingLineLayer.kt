/*
 * Draws a straight white line on the map from the user's location, along the current bearing, for
 * a set distance. Location and bearing come from MapContext observers registered at construction,
 * and distance comes from setDistance. Each of these stores its value and calls updateLayer.
 * updateLayer rebuilds the line only when the layer is visible and all three values are known. The
 * end point comes from Geodesy.destination, and the two-point LineString is pushed into SOURCE_ID,
 * which the single LineLayer reads.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.headingline

import android.graphics.Color
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import geo.GeoUtils as Geodesy
import mapview.MapContext
import maplayers.MapLayerKt
import rendering.Renderable
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap

class HeadingLineLayer(
    mapContext: MapContext,
    zIndex: Int = 0
): MapLayerKt(mapContext, zIndex) {

    companion object {
        const val LAYER_ID = "heading_line_layer"
        const val SOURCE_ID = "${LAYER_ID}_source"
    }

    override val id: String
        get() = LAYER_ID

    private val lineLayer = LineLayer(LAYER_ID, SOURCE_ID)
        .lineColor(Color.WHITE)
        .lineWidth(2.0)
        .lineCap(LineCap.ROUND)

    override val renderables: List<Renderable> = listOf(
        lineLayer
    )

    /**
     * All three stay null until their first observation or setDistance call, and no line is built
     * while any of them is null.
     */
    private var location: Point? = null
    private var bearing: Double? = null
    private var distance: Double? = null

    init {
        mapContext.observeLocation {
            location = it
            updateLayer()
        }
        mapContext.observeBearing {
            bearing = it
            updateLayer()
        }
    }

    private fun updateLayer(){
        // While the layer is hidden, the stored values still change but no geometry is pushed; the
        // next call made while visible uses the latest values.
        if (!isVisible) return
        location?.let { location ->
            bearing?.let { bearing ->
                distance?.let { distance ->
                    val distanceInKilometeres = distance / 1000.0F

                    val lat1 = location.latitude()
                    val lng1 = location.longitude()
                    // The result is read as a pair with latitude first and longitude second.
                    val point = Geodesy.destination(lat1, lng1, distanceInKilometeres, bearing)
                    val lat2 = point.first
                    val lng2 = point.second


                    // GeoJSON points take longitude first, so the order is swapped relative to the
                    // latitude-first values used above.
                    val featureCollection = FeatureCollection.fromFeature(
                        Feature.fromGeometry(
                            LineString.fromLngLats(
                                listOf(
                                    Point.fromLngLat(lng1, lat1),
                                    Point.fromLngLat(lng2, lat2)
                                )
                            )
                        )
                    )

                    refreshDataSource(SOURCE_ID, featureCollection)
                }
            }
        }
    }


    /**
     * Stores the distance in metres and redraws immediately, if the layer is visible and location
     * and bearing are known.
     */
    fun setDistance(distance: Double){
        this.distance = distance
        updateLayer()
    }
}
