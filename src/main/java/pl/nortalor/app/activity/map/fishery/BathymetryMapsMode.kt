/*
 * Shows bathymetry maps on the fishery map activity. When the activity calls configure, this mode
 * stores the activity, gets the repository from Koin, registers a new layer and points the help
 * button at the bathymetry legend, and only then starts loading. The fetched maps go into that
 * layer.
 */
package pl.nortalor.app.activity.map.fishery

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.nortalor.app.R
import pl.nortalor.app.activity.map.fishery.layers.BathymetryMapsLayer
import pl.nortalor.app.repository.bathymetry.BathymetryMapsRepository
import pl.nortalor.app.utils.ext.view.showToast

class BathymetryMapsMode : FisheryMapActivity.OnMapLoadListener {

    private lateinit var bathymetryMapsLayer: BathymetryMapsLayer
    private lateinit var activity: FisheryMapActivity

    private lateinit var bathymetryMapsRepo: BathymetryMapsRepository

    private fun loadMaps() {
        activity.lifecycleScope.launch {
            // Asks for one page of up to 1000 maps, including their fisheries field.
            bathymetryMapsRepo.getAvailableMaps(
                extraFields = listOf("fisheries"),
                perPage = 1000
            ).ifSuccess {
                bathymetryMapsLayer.addMaps(it.data)
            }.ifError {
                // A failed request shows a toast and closes the activity.
                activity.showToast(R.string.server_error)
                activity.finish()
            }
        }
    }

    override fun configure(activity: FisheryMapActivity) {
        this.activity = activity

        // Resolve the repository through a throwaway Koin component
        bathymetryMapsRepo = object : KoinComponent {
            val value: BathymetryMapsRepository by inject()
        }.value

        // The layer is added to the layer manager before any maps arrive.
        bathymetryMapsLayer = BathymetryMapsLayer(activity.mapContext).also {
            activity.mapContext.layerManager.addLayer(it)
        }

        activity.controls.helpControl.setOnClickListener {
            FisheryMapLegendDialog().show(activity) { (this as FisheryMapLegendDialog).showBathymetryMapsLegend() }
        }

        // Must stay last, because loadMaps reads all three lateinit fields, which throw if they
        // are read before being set.
        loadMaps()
    }
}
