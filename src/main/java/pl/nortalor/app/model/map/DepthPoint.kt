/*
 * Holds one depth reading at a latitude and longitude.
 */
package pl.nortalor.app.model.map

data class DepthPoint(val latitude: Double, val longitude: Double, val depth: Double)
