/*
 * Base class for licence fragments: on attach it keeps a reference to the host when that host is a
 * LicensesActivity, and it declares the location and visibility callbacks that every subclass must
 * implement.
 */
package pl.nortalor.app.activity.licenses.fragment

import android.content.Context
import android.location.Location

import pl.nortalor.app.activity.licenses.LicensesActivity
import pl.nortalor.app.fragment.AbstractFragment

abstract class LicensesAbstractFragment : AbstractFragment() {

    /**
     * Stays null until onAttach and also when the host is not a LicensesActivity; subclasses check
     * it before fetching.
     */
    var licensesActivityController: LicensesActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
        if (activity is LicensesActivity) {
            licensesActivityController = activity
        }
    }

    abstract fun onLocationFixed(location: Location)
    abstract fun onNewApproximateLocation(location: Location?)
    abstract fun onNoLocation()
    abstract fun onNoPermissionGranted()
    abstract fun onModuleOff()
    abstract fun onFragmentBecameVisible()
    abstract fun onFixingStarted()
}
