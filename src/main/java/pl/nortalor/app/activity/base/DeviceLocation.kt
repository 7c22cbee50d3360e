/*
 * Publishes the device position as LiveData and requests GPS and network updates only while
 * something observes it. Three sources feed the value. Provider measurements are one. A fixed
 * location is another, and it holds measurements back until cleared. A fallback point is the
 * third, and the next unblocked measurement replaces it. The last measurement is stored even while
 * a fixed location hides it, so clearing the fixed location restores it at once. Every published
 * value is a LocationFix whose reliable flag is false only for measurements.
 */
package pl.nortalor.app.activity.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.location.LocationRequestCompat
import androidx.lifecycle.LiveData
import geo.GeoPoint

/**
 * The device position while observed. A fixed location overrides measured ones until cleared; a
 * fallback stands until the next measurement.
 */
class DeviceLocation(private val context: Context) : LiveData<LocationFix>() {

    /**
     * These values are read only when startUpdates builds a request, so changes apply from the
     * next start. Times are in milliseconds.
     */
    var updateInterval = 10_000L
    var fastestInterval = 5_000L
    /**
     * In metres; 0 means updates are never held back by distance.
     */
    var smallestDisplacement = 0f

    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * One listener serves both providers, so a single removeUpdates stops all of them.
     */
    private val listener = LocationListenerCompat { onMeasured(it) }
    private var measured: Location? = null
    private var fixed: Location? = null

    override fun onActive() = startUpdates()

    override fun onInactive() = LocationManagerCompat.removeUpdates(manager, listener)

    @SuppressLint("MissingPermission")
    fun startUpdates() {
        val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Either the fine or the coarse permission is enough. With neither granted nothing is
        // requested, and the value changes only through the set methods.
        if (permissions.none { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) return
        val request = LocationRequestCompat.Builder(updateInterval)
            .setMinUpdateIntervalMillis(fastestInterval)
            .setMinUpdateDistanceMeters(smallestDisplacement)
            .build()
        // Disabled providers are skipped. Callbacks arrive on the main looper, which lets
        // onMeasured assign value directly.
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter { manager.isProviderEnabled(it) }.forEach {
            LocationManagerCompat.requestLocationUpdates(manager, it, request, listener, Looper.getMainLooper())
            // The cached last fix is published at once, so observers need not wait for a first
            // update. When both providers have one, the network fix comes second and wins.
            manager.getLastKnownLocation(it)?.let(::onMeasured)
        }
    }

    private fun onMeasured(location: Location) {
        measured = location
        // While a fixed location is set, measurements are stored but not published.
        if (fixed == null) value = LocationFix(location, false)
    }

    fun get(): LocationFix? = value

    /**
     * Returns the same value as get.
     */
    fun currentLocation(): LocationFix? = value

    fun setFixedLocation(location: Location) {
        fixed = location
        value = LocationFix(location, true)
    }

    fun clearFixedLocation() {
        fixed = null
        // With no measurement yet, the cleared fixed location stays published.
        measured?.let { value = LocationFix(it, false) }
    }

    fun setFallbackLocation(point: GeoPoint) {
        // This leaves the fixed field alone. While a fixed location is set, the fallback still
        // replaces the published value and stays until clearFixedLocation.
        value = LocationFix(point.toLocation(), true)
    }

    /**
     * set, moveTo, setDefaultLocation and setLocation all behave exactly like setFallbackLocation.
     */
    fun set(point: GeoPoint) = setFallbackLocation(point)

    fun moveTo(point: GeoPoint) = setFallbackLocation(point)

    fun setDefaultLocation(point: GeoPoint) = setFallbackLocation(point)

    fun setLocation(point: GeoPoint) = setFallbackLocation(point)
}
