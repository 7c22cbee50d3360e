/*
 * Shows the details of a selected waypoint and lets the user center the map on it, share, edit or
 * delete it. bindToMap wires the sheet in both directions. Clicks on the waypoint layer highlight
 * the feature, fill the views, show the sheet and center the camera. A long press on the map opens
 * a dialog that creates a waypoint. Edits and deletions go back to the layer through the private
 * listener lists. The current waypoint field is the shared state: setWaypoint fills it, and the
 * show, share and delete buttons expect it to be set before they are clicked.
 */
package pl.nortalor.app.activity.base.map.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener

import geo.lat
import geo.lng

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import geo.GeoPoint
import map.MapContext

import pl.nortalor.app.R
import pl.nortalor.app.activity.base.ActivityAuthManager
import pl.nortalor.app.activity.base.BaseActivity
import pl.nortalor.app.activity.base.map.layers.WaypointsLayer
import pl.nortalor.app.database.waypoint.Waypoint
import pl.nortalor.app.databinding.WaypointDetailsBottomSheetBinding
import pl.nortalor.app.repository.WaypointsRepository
import pl.nortalor.app.view.dialog.BaseDialog
import pl.nortalor.app.view.dialog.WaypointDialog

class WaypointBottomSheet @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : MapBottomSheet(context, attributeSet, defStyleAttr) {
    /**
     * Null until setWaypoint runs, and the edit button does nothing while it is null.
     */
    private var waypoint: Waypoint? = null
    /**
     * The cast means the sheet must be created inside a BaseActivity, and any other context makes
     * construction throw.
     */
    private val authManager: ActivityAuthManager = (context as BaseActivity).authManager

    /**
     * Inflated into the parent's content container, not into the sheet itself.
     */
    private val binding = WaypointDetailsBottomSheetBinding.inflate(
        LayoutInflater.from(context), content, true
    )

    /**
     * Filled by bindToMap, and each list is called in registration order with the affected
     * waypoint.
     */
    private val onShowBtnClickListeners = mutableListOf<(Waypoint) -> Unit>()
    private val onWaypointEditListeners = mutableListOf<(Waypoint) -> Unit>()
    private val onWaypointDeleteListeners = mutableListOf<(Waypoint) -> Unit>()

    private fun addOnDeleteListener(listener: (Waypoint) -> Unit) {
        onWaypointDeleteListeners += listener
    }

    private fun addOnEditListener(listener: (Waypoint) -> Unit) {
        onWaypointEditListeners += listener
    }

    private fun addOnShowButtonClickListener(listener: (Waypoint) -> Unit) {
        onShowBtnClickListeners += listener
    }


    /**
     * Stores the waypoint for the button handlers and refreshes the text views, with " m" appended
     * to the accuracy.
     */
    private fun setWaypoint(waypoint: Waypoint) {
        this.waypoint = waypoint
        binding.apply {
            name.text = waypoint.name
            coordinates.text = waypoint.displayableCoords
            createdAt.text = waypoint.displayableTime
            accuracy.text = "${waypoint.accuracy} m"
        }
    }

    /**
     * The layer receives the new waypoint only in the dialog's callback, so cancelling the dialog
     * adds nothing.
     */
    private fun showCreateWaypointDialog(layer: WaypointsLayer, point: GeoPoint) {
        (context as FragmentActivity).run {
            val waypoint = Waypoint.from(point)
            WaypointDialog(authManager, waypoint, false) {
                layer.addWaypoints(listOf(it))
            }.show(this)
        }
    }

    init {
        binding.editBtn.setOnClickListener {
            val wpt = waypoint ?: return@setOnClickListener
            WaypointDialog(
                authManager, wpt, true
            ) { edited ->
                setWaypoint(edited)
                onWaypointEditListeners.forEach { it.invoke(edited) }
            }.show(context)
        }
        binding.showBtn.setOnClickListener {
            val wpt = waypoint!!
            onShowBtnClickListeners.forEach { it.invoke(wpt) }
        }
        // Sends the waypoint's map URL as plain text with ACTION_SEND, without a chooser.
        binding.shareBtn.setOnClickListener {
            val url = waypoint!!.googleMapsUrl
            val share = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, url)
            }
            context.startActivity(share)
        }

        // Resolved eagerly from Koin when the sheet is created
        val waypointsRepo = object : KoinComponent {
            val value: WaypointsRepository by inject()
        }.value

        binding.deleteBtn.setOnClickListener {
            BaseDialog<BaseDialog<*>>().show(context) {
                // The waypoint is read when the dialog is built and captured by the delete
                // coroutine below.
                val wpt = waypoint!!
                setTitle(R.string.delete_waypoint)
                addContent(R.string.delete_waypoint_message, wpt.name)
                setSecondaryButton(R.string.cancel) { dismiss() }
                setPrimaryButton(R.string.delele) {
                    (context as FragmentActivity).lifecycleScope.launch {
                        waypointsRepo.deleteWaypoint(wpt)
                        onWaypointDeleteListeners.forEach { listener -> listener.invoke(wpt) }
                        // Inside launch, plain this is the CoroutineScope, so the label is needed
                        // to reach the dialog.
                        this@setPrimaryButton.dismiss()
                        hide()
                    }
                }
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    fun bindToMap(mapContext: MapContext, waypointsLayer: WaypointsLayer) {
        // Hiding or collapsing the sheet clears the map highlight, so no feature stays selected
        // without its details on screen.
        addOnStateChangeListener { state ->
            if (state == BottomSheetBehavior.STATE_HIDDEN || state == BottomSheetBehavior.STATE_COLLAPSED) {
                waypointsLayer.deselectAllWaypoints()
            }
        }
        // Passes the current zoom, so only the camera position changes.
        addOnShowButtonClickListener { waypoint ->
            mapContext.moveCamera(
                GeoPoint(waypoint.lat, waypoint.lng),
                zoom = mapContext.mapboxMap.cameraState.zoom
            )
        }
        addOnEditListener { waypointsLayer.refreshDataSource() }
        addOnDeleteListener { waypointsLayer.removeWaypoint(it) }
        // Order on a waypoint click: highlight the feature, fill the views, show the sheet, then
        // center the camera.
        waypointsLayer.addOnWaypointClickListener {
            waypointsLayer.setWaypointSelected(it.featureId, true)
            setWaypoint(it.waypoint)
            show()
            mapContext.moveCamera(
                GeoPoint(it.waypoint.lat, it.waypoint.lng),
                zoom = mapContext.mapboxMap.cameraState.zoom
            )
        }
        // Returning true marks the long press as consumed.
        mapContext.mapboxMap.addOnMapLongClickListener {
            showCreateWaypointDialog(
                waypointsLayer, GeoPoint(it.lat, it.lng),
            )
            true
        }

    }

    /**
     * Clears the inherited state and slide listeners and the three waypoint lists. Listeners that
     * bindToMap added to the layer and the map are not held here and stay attached.
     */
    fun removeListeners() {
        onStateChangedListeners.clear()
        onSlideListeners.clear()
        onShowBtnClickListeners.clear()
        onWaypointEditListeners.clear()
        onWaypointDeleteListeners.clear()
    }

}
