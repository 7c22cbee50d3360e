/*
 * Checks whether the active network is Wi-Fi, and runs actions only when App.isOnline() reports
 * true. When offline, a NoConnectionDialog is shown: its first callback re-checks the connection
 * and runs the action, and its second runs onCancel. The Context and Fragment extensions forward
 * to the FragmentActivity version.
 */
package pl.nortalor.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import pl.nortalor.app.App
import pl.nortalor.app.view.dialog.NoConnectionDialog

fun checkIfConnectionTypeIsWifi(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    connectivityManager?.run {
        // From API 29 (Q), the transport flags of the active network's capabilities are read.
        // Older versions fall back to activeNetworkInfo.type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities = getNetworkCapabilities(activeNetwork)
            networkCapabilities?.run {
                // Only Wi-Fi gives true. Wi-Fi is tested first, so a network reporting both Wi-Fi
                // and cellular transports returns true.
                return when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> false
                    else -> false
                }
            }
        } else {
            activeNetworkInfo?.run {
                return when (type) {
                    ConnectivityManager.TYPE_WIFI -> true
                    ConnectivityManager.TYPE_MOBILE -> false
                    else -> false
                }
            }
        }
    }

    // Reached when the manager, the capabilities or the network info is null, so having no network
    // counts as not Wi-Fi.
    return false
}

fun withInternetConnection(activity: FragmentActivity, action: () -> Unit, onCancel: (() -> Unit)? = null) {
    if (App.isOnline()) action.invoke()
    else NoConnectionDialog(
        {
            // The action runs only if the connection is back by the time of the retry. The dialog
            // is dismissed either way.
            if (App.isOnline()) action.invoke()
            it.dismiss()
        }, {
            onCancel?.invoke()
            it.dismiss()
        }
    ).show(activity)
}

/**
 * JvmOverloads lets Java callers pass only the action.
 */
@JvmOverloads
fun Context.withInternetConnection(onCancel: (() -> Unit)? = null, action: () -> Unit) {
    withInternetConnection(this as FragmentActivity, action, onCancel)
}

@JvmOverloads
fun Fragment.withInternetConnection(onCancel: (() -> Unit)? = null, action: () -> Unit) {
    withInternetConnection(requireActivity(), action, onCancel)
}
