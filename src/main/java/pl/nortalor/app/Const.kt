/*
 * Fixed map positions for Poland and a base URL taken from a JVM system property.
 */
package pl.nortalor.app

import geo.BoundingBox
import geo.GeoPoint

object Const {
    val POLAND_CENTER = GeoPoint(52.0693, 19.4803)
    val POLAND_BBOX = BoundingBox.fromCorners(49.0, 14.12, 54.84, 24.15)
    val BASE_URL: String = System.getProperty("nortalor.baseUrl", "")
}
