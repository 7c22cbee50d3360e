/*
 * Holds a mutable, serializable depth offset that starts at zero.
 */
package pl.nortalor.app.database.bathymetry

import java.io.Serializable

data class BathymetryMapUserData(
    var depthOffset: Float = 0f
) : Serializable
