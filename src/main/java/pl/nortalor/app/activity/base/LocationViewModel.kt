/*
 * Both sources are built from the Application taken from Koin, not from an activity context.
 */
package pl.nortalor.app.activity.base

import android.app.Application
import org.koin.core.component.get

class LocationViewModel : BaseViewModel() {
    private val context: Application = get()
    val deviceLocation = DeviceLocation(context)
    val deviceRotation = DeviceRotation(context)
}
