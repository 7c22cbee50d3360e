/*
 * Shows a map popup with one shop's opening status, name and a navigation button, anchored at the
 * bottom and shifted 80 on the y axis. The layout is inflated once when the popup is built.
 * setData then moves the popup to the shop and refills its labels and click listeners, so one
 * instance can be reused for many shops. ShopsLayer calls setData before show.
 */
package pl.nortalor.app.activity.map.fishery.layers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import pl.nortalor.app.R
import pl.nortalor.app.activity.shop.details.ShopDetailsActivity
import pl.nortalor.app.api.shop.ShopDto
import pl.nortalor.app.databinding.MapPopupStoreDetailsBinding
import pl.nortalor.app.utils.IntentUtils
import pl.nortalor.app.utils.ext.capitalized
import pl.nortalor.app.utils.ext.toHM
import mapview.MapContext
import mapview.MapPopup

/**
 * Custom map popup that displays informations about specific store
 */
class ShopDetailsPopup(mapContext: MapContext) : MapPopup(mapContext) {

    /**
     * Inflated once and kept for the popup's lifetime; every setData call writes into these same
     * views.
     */
    private val binding = MapPopupStoreDetailsBinding.inflate(LayoutInflater.from(mapContext.context))

    init {
        rootView.addView(binding.root)
        configure {
            variableAnchors(
                listOf(
                    ViewAnnotationAnchorConfig.Builder()
                        .anchor(ViewAnnotationAnchor.BOTTOM)
                        .offsetY(80.0)
                        .build()
                )
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(store: ShopDto) {
        // The location is force-unwrapped, so a shop without a location throws a
        // NullPointerException here before any label is changed.
        setPosition(store.location!!.lat, store.location.lng, true)

        // isOpen is nullable. When it is null the label is cleared, so no status from the previous
        // shop is left on it.
        if (store.isOpen() == true) {
            val open = context.getText(R.string.store_open)
            val to = context.getText(R.string.to)
            // With no close time for today, the text ends with an empty part after the "to" word.
            // The assembled string is lowercased and then passed through capitalized.
            val closeTime = store.todayCloseTime?.toHM() ?: ""

            binding.isOpen.setTextColor(context.getColor(R.color.new_green))
            binding.isOpen.text = "$open $to $closeTime".lowercase().capitalized()
        } else if (store.isOpen() == false) {
            binding.isOpen.setTextColor(context.getColor(R.color.red_background))
            binding.isOpen.text = context.getString(R.string.store_closed).lowercase().capitalized()
        } else {
            binding.isOpen.text = ""
        }

        // STORE NAME
        binding.storeName.text = store.name
        // Listeners are set again on every call, so each one captures the shop passed most
        // recently.
        binding.storeName.setOnClickListener {
            ShopDetailsActivity.startActivity(context, store)
        }

        // NAVIGATION
        binding.btnMapNavigate.setOnClickListener {
            // Uses the same coordinates that setPosition used above.
            IntentUtils.navigateTo(context, store.location.lat, store.location.lng)
        }
    }
}
