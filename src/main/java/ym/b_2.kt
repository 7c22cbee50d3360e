/*
 * Each d call registers a fresh launcher with the activity's result registry under a key made
 * unique by the nanosecond clock, launches it, and unregisters it in its own callback, so
 * registrations do not pile up. The grant map then picks the c block when every requested
 * permission is granted and the d block otherwise; either block defaults to doing nothing.
 */
package ym

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Runtime permission request: `b_2.c.b(activity)` or `b_2.c.a(fragment)`, then
 * `d(permissions) { c { all granted }; d { some denied } }`.
 */
class b_2 private constructor(private val activity: ComponentActivity) {

    class Callbacks {
        internal var onGranted: () -> Unit = {}
        internal var onDenied: () -> Unit = {}

        fun c(block: () -> Unit) { onGranted = block }

        fun d(block: () -> Unit) { onDenied = block }
    }

    fun d(permissions: List<String>, callbacks: Callbacks.() -> Unit) {
        val result = Callbacks().apply(callbacks)
        // lateinit lets the result callback refer to the launcher that is being created.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // Registering with the registry directly, without a lifecycle owner, allows this call
        // after the activity has started.
        launcher = activity.activityResultRegistry.register(
            "permissions#${System.nanoTime()}", ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            launcher.unregister()
            // A permission missing from the result counts as denied; an empty list passes all and
            // calls the granted block.
            if (permissions.all { grants[it] == true }) result.onGranted() else result.onDenied()
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object c {
        /**
         * requireActivity throws while the fragment is not attached.
         */
        fun a(fragment: Fragment) = b_2(fragment.requireActivity())

        fun b(activity: ComponentActivity) = b_2(activity)
    }
}
