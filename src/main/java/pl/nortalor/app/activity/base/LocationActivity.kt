package pl.nortalor.app.activity.base

import androidx.activity.viewModels

/**
 * Base activity for activities, which require location access.
 *
 * Device location and rotation are taken from a [LocationViewModel].
 *
 * @see LocationPermissionsManager
 */
abstract class LocationActivity : BaseActivity() {

    /**
     * Holds only the latest caller; a new request replaces any pending callback.
     */
    private var onRequestDoneListener: ((Boolean) -> Unit)? = null

    private val locationViewModel by viewModels<LocationViewModel>()

    protected open val silentLocationRequest = false

    val deviceLocation get() = locationViewModel.deviceLocation

    val deviceRotation get() = locationViewModel.deviceRotation

    val permissionsManager = LocationPermissionsManager(this)

    private val permissionsGrantedListeners =
        mutableListOf<(LocationPermissionsManager) -> Unit>()

    private val permissionsNotGrantedListeners =
        mutableListOf<(LocationPermissionsManager) -> Unit>()

    /**
     * Both listeners release pending callbacks only once, then clear them, so each callback runs
     * at most once per outcome.
     */
    init {
        permissionsManager.setOnPermissionsGrantedListener {
            if (deviceLocation.hasActiveObservers()) {
                deviceLocation.startUpdates()
            }

            permissionsGrantedListeners.forEach { it(permissionsManager) }
            permissionsGrantedListeners.clear()

            onRequestDoneListener?.invoke(true)
            onRequestDoneListener = null
        }

        permissionsManager.setOnPermissionsNotGrantedListener {
            permissionsNotGrantedListeners.forEach { it(permissionsManager) }
            permissionsNotGrantedListeners.clear()

            onRequestDoneListener?.invoke(false)
            onRequestDoneListener = null
        }
    }

    override fun onStart() {
        super.onStart()
        // Asks automatically on every start, unless a request is already in progress.
        if (!permissionsManager.isRequestStarted) {
            permissionsManager.requestPermissions(silentLocationRequest)
        }
    }

    /**
     * Requests location permissions, unless they were already handled and granted.
     *
     * The [onRequestDoneListener] receives whether the location access was granted.
     *
     * @see LocationPermissionsManager
     */
    fun requestLocationAccess(
        silent: Boolean = false,
        onRequestDoneListener: ((Boolean) -> Unit)? = null,
    ) {
        // A refusal is not cached; the request is made again, which lets the user grant access
        // later.
        if (permissionsManager.isRequestHandled && permissionsManager.locationAndGpsAccess) {
            onRequestDoneListener?.invoke(true)
            return
        }

        this.onRequestDoneListener = onRequestDoneListener
        permissionsManager.requestPermissions(silent)
    }

    /**
     * Sets a [listener]
     *
     * @param listener The listener to apply if location settings are [LocationPermissionsManager.locationAndGpsAccess].
     *
     * @see LocationPermissionsManager
     */
    fun withLocationAccess(listener: (LocationPermissionsManager) -> Unit) {
        if (permissionsManager.isRequestHandled && permissionsManager.locationAndGpsAccess) {
            listener(permissionsManager)
        } else {
            // Runs once the next grant arrives; no timeout or removal is provided.
            permissionsGrantedListeners.add(listener)
        }
    }

    /**
     * Sets a [listener]
     *
     * @param listener The listener to apply if location settings are not [LocationPermissionsManager.locationAndGpsAccess].
     *
     * @see LocationPermissionsManager
     */
    fun withoutLocationAccess(listener: (LocationPermissionsManager) -> Unit) {
        // When the request is handled and access was not given, this runs at once; otherwise it
        // waits for the next refusal.
        if (permissionsManager.isRequestHandled && !permissionsManager.locationAndGpsAccess) {
            listener(permissionsManager)
        } else {
            permissionsNotGrantedListeners.add(listener)
        }
    }

}
