/*
 * Popup view for a bathymetry map at a fishery, inflated once and reused. setMap fills its texts,
 * image and button, while the caller sets its position and shows it separately.
 */
package pl.nortalor.app.activity.map.fishery.layers

import android.view.LayoutInflater
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import mapcore.MapContext
import mapcore.MapPopup
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.api.bathymetry.AvailableBathymetryMapDto
import pl.nortalor.app.databinding.MapPopupBathymetryDetailsBinding
import pl.nortalor.app.utils.ext.view.setImageUrl

class BathymetryPopup(mapContext: MapContext) : MapPopup(mapContext) {

    private val binding: MapPopupBathymetryDetailsBinding =
        MapPopupBathymetryDetailsBinding.inflate(LayoutInflater.from(mapContext.context))

    init {

        rootView.addView(binding.root)
        // Padding on the container is removed so the inflated layout fills it.
        rootView.setPadding(0, 0, 0, 0)

        // Anchors the popup by its bottom edge with a fixed vertical offset.
        configure {
            variableAnchors(
                listOf(
                    ViewAnnotationAnchorConfig.Builder()
                        .apply {
                            anchor(ViewAnnotationAnchor.BOTTOM)
                            offsetY(80.0)
                        }
                        .build()
                )
            )
        }
    }

    fun setMap(map: AvailableBathymetryMapDto, fisheryId: Int, fisheryName: String) {
        binding.fisheryName.text = fisheryName
        binding.mapImage.setImageUrl(map.imageUrl)
        binding.sellerName.text = map.sellerName
        // The listener is replaced on every call, so the button always opens the fishery passed
        // last.
        binding.detailsButton.setOnClickListener {
            FisheryDetailsActivity.startActivity(
                mapContext.context,
                fisheryId,
                3
            )
        }
    }
}
