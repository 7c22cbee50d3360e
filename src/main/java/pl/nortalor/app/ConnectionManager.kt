package pl.nortalor.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import timber.log.Timber

class ConnectionManager(
    context: Context,
) {
    // Connectivity Manager instance
    private val manager: ConnectivityManager =
        context.getSystemService(
            Context.CONNECTIVITY_SERVICE,
        ) as ConnectivityManager

    // Handler to re-check the connection status after a delay until it is restored or the attempts run out
    internal val handler = Handler(Looper.getMainLooper())

    // Network callback object that listens for network changes
    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // postValue is used because network callbacks arrive off the main thread.
                _connectionStatus.postValue(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                _connectionStatus.postValue(false)
                // Losing one network can leave another active, so the status is re-polled rather
                // than left false.
                checkNetworkStatusRepeatedly()
            }
        }

    // Mutable LiveData to notify observers of network status
    internal val _connectionStatus = MutableLiveData<Boolean>()

    // LiveData to observe and get the status of the network connection
    val connectionStatus: LiveData<Boolean> = _connectionStatus

    init {
        // Seeds the status before any callback fires, since registration alone does not report the
        // current state.
        checkNetworkStatus()
        // Register a network callback with the ConnectivityManager
        manager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback,
        )
    }

    // Method to check the current network status and update connectionStatus LiveData
    internal fun checkNetworkStatus() {
        val activeNetwork = manager.activeNetwork
        val isConnected =
            activeNetwork?.let {
                val networkCapabilities = manager.getNetworkCapabilities(it)
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } ?: false
        _connectionStatus.postValue(isConnected)
    }

    // Method to check the network status a few more times after a delay
    private fun checkNetworkStatusRepeatedly() {
        // Each loss starts its own checker with its own counter, so overlapping losses poll
        // independently.
        var checkCount = 0
        val maxChecks = 5
        val delay: Long = 2000 // 2 seconds in milliseconds

        val networkStatusChecker =
            object : Runnable {
                override fun run() {
                    checkCount++

                    checkNetworkStatus()

                    // value may not reflect the postValue just made, as posting applies on a later
                    // main-loop pass, so this can read the previous result.
                    if (_connectionStatus.value == false && checkCount < maxChecks) {
                        Timber.e("No internet connection detected. Retrying in 2 seconds (Attempt $checkCount of $maxChecks)")
                        // Re-posts itself up to five times in total, two seconds apart, ten
                        // seconds at most.
                        handler.postDelayed(this, delay)
                        return
                    } else if (_connectionStatus.value == false) {
                        Timber.e("No internet connection detected after $maxChecks attempts. Stopping checks")
                    } else {
                        Timber.e("Internet connection detected")
                    }

                    // Remove the callback when done or when network is restored
                    handler.removeCallbacks(this)
                }
            }

        // Start the first check after the delay
        handler.postDelayed(networkStatusChecker, delay)
    }

    // Unregister the network callback
    fun dispose() {
        // Pending delayed checks on the handler are not removed here and may still run afterwards.
        manager.unregisterNetworkCallback(networkCallback)
    }
}
