/*
 * Extension giving the distance in metres from a Location to a DepthPoint, measured to a copy
 * carrying the point's coordinates.
 */
@file:JvmName("BathymetryMapViewModelKt")

package pl.nortalor.app.activity.map.bathymetry.map

import android.location.Location
import pl.nortalor.app.model.map.DepthPoint

fun Location.distanceTo(point: DepthPoint): Double {

    val locationTo = Location(this)
    locationTo.latitude = point.latitude
    locationTo.longitude = point.longitude

    // A zero distance becomes 0.01 so that inverse-square weights never divide by zero.
    return if (this.distanceTo(locationTo).toDouble() == 0.0) 0.01 else this.distanceTo(locationTo)
        .toDouble()
}
