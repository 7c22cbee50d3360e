/*
 * Result hook giving a name plus center latitude and longitude.
 */
package pl.nortalor.app.activity.map.bathymetry.list

interface Callback {
    fun onSuccess(name: String, lat: Double, lon: Double)
}
