/*
 * Enumerates the map screen's modes; Serializable so a mode can travel in serialized form.
 */
package pl.nortalor.app.activity.map

import java.io.Serializable

enum class MapMode: Serializable {
    EXPLORE,
    FISHERIES, SELECT_LOCATION,
    STORES,
    START_POINT, END_POINT,
    BATHYMETRY,
    UNKNOWN
}
