/*
 * Popup with a fishery's name, owner, icon and a navigate button. setData positions it at the
 * fishery's anchor point, and the same popup is reused for every fishery the layer shows.
 */
package pl.nortalor.app.activity.map.fishery.layers

import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import mapcore.MapContext
import mapcore.MapPopup
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.map.fishery.MapFishery
import pl.nortalor.app.databinding.MapPopupFisheryDetailsBinding
import pl.nortalor.app.utils.IntentUtils

class FisheryDetailsPopup(mapContext: MapContext) : MapPopup(mapContext) {

    private val binding: MapPopupFisheryDetailsBinding =
        MapPopupFisheryDetailsBinding.inflate(LayoutInflater.from(mapContext.context))

    init {

        rootView.addView(binding.root)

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

    fun setData(fishery: MapFishery) {
        // The popup moves to the fishery's anchorPoint, the same point FisheriesLayer uses for the
        // marker feature.
        setPosition(fishery.anchorPoint.latitude, fishery.anchorPoint.longitude, true)
        binding.fisheryName.text = fishery.name
        // Each setData call replaces the listeners, so they always refer to the fishery passed
        // last.
        binding.fisheryName.setOnClickListener {
            FisheryDetailsActivity.startActivity(context, fishery.id)
        }
        // A null owner shows as empty text.
        binding.ownerName.text = fishery.ownerName ?: ""
        // The owner listener is only set when rzgwName is present, and is cleared otherwise.
        if (fishery.rzgwName != null) {
            binding.ownerName.setOnClickListener {
                FisheryDetailsActivity.startActivity(context, fishery.id, changeSubTabTo = true)
            }
        } else {
            // Because the popup is reused, a listener left by an earlier fishery with rzgwName
            // would otherwise stay attached.
            binding.ownerName.setOnClickListener(null)
        }
        binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, fishery.iconResId))
        binding.btnMapNavigate.setOnClickListener {
            // Navigation targets nearestPointOrCenter, which may differ from the anchorPoint the
            // popup sits on.
            val navigatePoint = fishery.nearestPointOrCenter
            IntentUtils.navigateTo(context, navigatePoint.latitude, navigatePoint.longitude)
        }
    }
}
