/*
 * A custom RelativeLayout row that inflates its own binding and fills it from one available
 * bathymetry map DTO. Callers construct it and then call setData. setData sets the image, names,
 * rating and price, and decides whether the distance label, free badge, raster-layer badge and
 * search-match indicator are shown. The private show and hide helpers are called only from
 * setData, so every call sets each optional section again and no state is left over from an
 * earlier map when the view is reused.
 */
package pl.nortalor.app.activity.bathymetry.list.available

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import java.text.DecimalFormat

import pl.nortalor.app.R
import pl.nortalor.app.api.bathymetry.AvailableBathymetryMapDto
import pl.nortalor.app.databinding.ItemAvailableBathymetryMapBinding
import pl.nortalor.app.utils.ext.view.setImageUrl
import pl.nortalor.app.utils.ext.view.setTextWithHighlight

class AvailableBathymetryMapItem : RelativeLayout {

    private val binding: ItemAvailableBathymetryMapBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Every constructor ends here, attaching the inflated layout to this view so the binding's
     * views exist before setData runs.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        binding = ItemAvailableBathymetryMapBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private fun hideBadge() {
        binding.badgeWrapper.visibility = View.GONE
    }

    private fun hideUserDistanceLabel() {
        binding.userDistanceWrapper.visibility = View.GONE
    }

    /**
     * Makes the badge visible and applies both colours and the label text from the enum entry.
     */
    private fun setBadge(badge: StatusBadge) {
        binding.badgeWrapper.visibility = View.VISIBLE
        binding.badgeWrapper.setFillColor(badge.backgroundColor)
        binding.badgeText.text = context.getText(badge.textResId)
        binding.badgeText.setTextColor(badge.textColor)
    }

    private fun showUserDistanceLabel(distanceInKm: Float) {
        binding.userDistanceWrapper.visibility = View.VISIBLE
        // Rounds to one decimal, e.g. 3.46f shows as "3.5 km".
        binding.userDistance.text = String.format("%.1f km", distanceInKm)
    }

    fun setData(map: AvailableBathymetryMapDto) {
        binding.mapImage.setImageUrl(map.imageUrl)
        binding.mapImage.contentDescription = map.fisheryName
        binding.fisheryName.text = map.fisheryName
        binding.sellerName.text = map.sellerName
        binding.ratingBar.rating = map.avgRating
        binding.ratingValue.text = String.format("%.1f", map.avgRating)

        // groupMinPrice is divided by 100 and printed with at most two decimals and no trailing
        // zeros, e.g. 1250 gives "12.5", 1999 gives "19.99" and 0 gives "0".
        binding.price.text = priceFormat.format((map.groupMinPrice / 100f))

        binding.layerCountBagde.visibility = if (map.groupHasRasterLayers) View.VISIBLE else View.GONE

        if (map.userDistance != null) {
            showUserDistanceLabel(map.userDistance)
        } else {
            hideUserDistanceLabel()
        }

        // Only a minimum price of exactly zero gets the FREE badge; any other price hides the
        // badge.
        if(map.groupMinPrice == 0) {
            setBadge(StatusBadge.FREE)
        } else {
            hideBadge()
        }

        var hideMatchIndicator = true
        if (map.matchedFisheryName != null) {
            hideMatchIndicator = false
            // Highlighting needs at least two flattened indices; with fewer, or null matchIndices,
            // the matched name is shown plain. E.g. [[3, 7]] flattens to [3, 7], so 3 and 7 become
            // the range bounds, and any further indices are ignored.
            if ((map.matchIndices?.flatten()?.size ?: 0) > 1) {
                // The first two flattened indices mark the highlighted range
                val indicesList = map.matchIndices!!.flatten()
                binding.matchText.setTextWithHighlight(
                        map.matchedFisheryName,
                        indicesList[0],
                        indicesList[1],
                        Color.parseColor("#c0d7fa")
                )
            } else {
                binding.matchText.text = map.matchedFisheryName
            }
        }
        // The match row is shown only when matchedFisheryName is non-null, whether or not a
        // highlight was applied.
        binding.matchWrapper.visibility = if (hideMatchIndicator) View.GONE else View.VISIBLE
    }

    /**
     * Each badge pairs a string resource with a background colour; the text colour is white unless
     * an entry passes its own.
     */
    enum class StatusBadge(@StringRes val textResId: Int, @ColorInt val backgroundColor: Int, @ColorInt val textColor: Int = Color.WHITE ) {
        FREE(R.string.bmap_badge_free, Color.parseColor("#1C76BA")),
        BOUGHT(R.string.bmap_badge_bought, Color.parseColor("#DA7607")),
        OWNED(R.string.bmap_badge_owned, Color.parseColor("#DA7607"))
    }

    companion object {
            /**
             * Shared by all rows, so the pattern is built once.
             */
            private val priceFormat = DecimalFormat("#.##")
    }

}
