/*
 * Adds a "search this area" button and a transparent full-screen CoordinatorLayout to the
 * activity's root view, then loads fisheries around the device's first reported location and fits
 * the map to them. configure must run first, because it sets every lateinit field that
 * loadFisheries and the button's click listener read. Each load disables the button and asks the
 * repository for fisheries within 30000.0 of a reference point. Any fisheries it returns go onto
 * the activity's fisheries layer, and the button is enabled again one second after the request
 * ends.
 */
package pl.nortalor.app.activity.map.fishery

import geo.GeoPoint
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import pl.nortalor.app.utils.Dimens as DisplayUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.nortalor.app.utils.getKoinInstance
import pl.nortalor.app.api.fishery.ExtraFields
import pl.nortalor.app.repository.FisheriesRepository
import pl.nortalor.app.repository.WaypointsRepository
import pl.nortalor.app.utils.ext.observeOnce
import pl.nortalor.app.view.controls.BaseButton
import pl.nortalor.app.R

/**
 * Global mode, that's meant to support searching for fisheries in the current area
 */
class GlobalMapMode : FisheryMapActivity.OnMapLoadListener {

    /**
     * Each of these is assigned only in configure, so reading one before configure has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: FisheryMapActivity
    private lateinit var fisheriesRepo: FisheriesRepository
    private lateinit var waypointsRepo: WaypointsRepository
    private lateinit var showFisheriesInAreaButton: BaseButton
    private lateinit var bottomSheetContainer: CoordinatorLayout

    /**
     * onLoadListener runs only when the request succeeds, and only after the new fisheries are on
     * the layer.
     */
    private fun loadFisheries(refPoint: GeoPoint, onLoadListener: (() -> Unit)? = null) {
        // The button stays disabled while a request is in flight, and the click listener checks
        // isEnabled, so repeated taps cannot start overlapping loads.
        showFisheriesInAreaButton.isEnabled = false
        activity.lifecycleScope.launch {
            fisheriesRepo.getFisheries(
                extraFields = ExtraFields.get("owner", "rzgw", "circuit", "district"),
                refPoint = refPoint.toLocation(),
                maxDistance = 30000.0
            ).ifSuccess { response ->
                activity.fisheriesLayer.addFisheries(response.data.map {
                    MapFishery.fromDto(
                        it
                    )
                })
                onLoadListener?.invoke()
            }
            // This runs whether or not ifSuccess fired, so a failed request also brings the button
            // back, one second after the request ends.
            delay(1000)
            showFisheriesInAreaButton.isEnabled = true
        }
    }

    override fun configure(activity: FisheryMapActivity) {
        this.activity = activity
        this.fisheriesRepo = getKoinInstance()
        this.waypointsRepo = getKoinInstance()

        //show "search this area" button
        activity.let {
            showFisheriesInAreaButton = BaseButton(activity).apply {
                setText(R.string.search_this_area)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).also {
                    // The button sits centred at the bottom, 80 dp above the edge.
                    it.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    it.bottomMargin = DisplayUtils.dpToPx(80f)
                }
                setOnClickListener { btn ->
                    if (!btn.isEnabled) return@setOnClickListener
                    // The camera centre is read when the button is tapped, so the search follows
                    // wherever the user has panned the map.
                    val center = activity.mapContext.map.cameraState.center
                    loadFisheries(GeoPoint(center.latitude(), center.longitude()))
                }
            }
            bottomSheetContainer = CoordinatorLayout(activity).also { layout ->
                //make the container span the whole screen explicitly
                layout.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layout.setBackgroundColor(Color.TRANSPARENT)
            }

            activity.viewRoot.addView(showFisheriesInAreaButton)
            activity.controls.bringToFront() //keep the map controls above the button
            // The container is added after the button, so it comes later in the root's child
            // order.
            activity.viewRoot.addView(bottomSheetContainer)

            //Load fisheries around the device location once and fit them on the map
            activity.deviceLocation.observeOnce(activity) {
                loadFisheries(GeoPoint(it.latitude, it.longitude)) {
                    val boundingBox = activity.fisheriesLayer.boundingBox
                    // Fitting is skipped when the layer's bounding box is not valid, for example
                    // when the request returned no fisheries.
                    if (boundingBox.isValid()) {
                        activity.mapContext.fitBounds(boundingBox, animate = true)
                    }
                }
            }
        }
    }
}
