/*
 * Renders one bathymetry map variant as a card. setMap fills the preview image, owner, rating,
 * review count, price and layer badge from a BathymetryMapDto. setIsSelected and
 * setPriceVisibility only restyle or hide views, and each can be called on its own after setMap.
 * The layout is inflated straight into this ConstraintLayout, so the view itself is the row root
 * that an adapter wraps in a ViewHolder.
 */
package pl.nortalor.app.activity.fishery.details.bathymetry

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import pl.nortalor.app.utils.Dimens as UnitConverter
import pl.nortalor.app.R
import pl.nortalor.app.api.bathymetry.BathymetryMapDto
import pl.nortalor.app.databinding.ItemBathymetryMapDetailsBinding
import pl.nortalor.app.utils.ext.view.setImageUrl

class BathymetryMapVariantItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot set to true, so the binding's views become children of this view
     * rather than a separate root.
     */
    private val binding = ItemBathymetryMapDetailsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    @SuppressLint("SetTextI18n")
    fun setMap(map: BathymetryMapDto) {
        // Preview uses the first raster layer's image when the map has raster layers
        val imageUrl =
            if (map.hasRasterLayers)
                // Only the first raster layer's image is used, so later layers never change the
                // preview.
                map.rasterLayers!![0].imageUrl
            else
                map.imageUrl

        binding.image.setImageUrl(imageUrl)
        binding.owner.text = map.owner.displayName
        binding.ratingBar.rating = map.rating
        // The review count is wrapped in parentheses, so 14 is shown as "(14)".
        binding.reviewCount.text = "(%d)".format(map.reviewCount)
        binding.minPrice.text = getPriceText(map.minPrice)

        // Display amount of layers bubble
        (map.fileMetadata!!.rasterLayerCount ?: 0).run {
            // fileMetadata must be non-null or the !! above throws. A null layer count is treated
            // as 0, which hides the badge.
            if (this > 0) {
                binding.layerCountBagde.visibility = View.VISIBLE
                // The badge shows the raster layer count plus one, so 2 raster layers display "3".
                binding.layerCount.text = (this + 1).toString()
            } else {
                binding.layerCountBagde.visibility = View.GONE
            }
        }
    }

    fun setIsSelected(isSelected: Boolean) {
        val color: String
        val textColor: String
        val thickness: Float // dp
        val typeface: Typeface

        if (isSelected) {
            color = "#0080D1"
            textColor = "#0080D1"
            thickness = 2f
            typeface = Typeface.DEFAULT_BOLD
        } else {
            color = "#dbdbdc"
            textColor = "#333333"
            thickness = 0.8f
            typeface = Typeface.DEFAULT
        }

        binding.owner.typeface = typeface
        binding.owner.setTextColor(Color.parseColor(textColor))
        // The stroke width is given in dp above and converted to pixels here: 2 dp when selected
        // and 0.8 dp otherwise.
        binding.imageWrapper.setStrokeWidth(UnitConverter.dpToPx(thickness))
        binding.imageWrapper.setStrokeColor(Color.parseColor(color))
    }

    /**
     * The price is taken in hundredths. Units are the whole part and cents are the remainder, so
     * 1205 gives 12 and 5. This renders as the R.string.from text, a space, a bold blue "12" at
     * 1.1x size, a bold blue ",05" at 0.85x size, then " PLN".
     */
    private fun getPriceText(price: Int): SpannedString {
        val units = (price / 100f).toInt()
        val cents = price % 100
        val color = Color.parseColor("#0080D1")

        return SpannableStringBuilder().apply {
            append(context.getText(R.string.from))
            append(" ")
            // Each span start is captured before its append, so the spans cover only the newly
            // appended digits.
            val unitsStart = length
            append(units.toString())
            setSpan(ForegroundColorSpan(color), unitsStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(1.1f), unitsStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), unitsStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            val centsStart = length
            append(",%02d".format(cents))
            setSpan(ForegroundColorSpan(color), centsStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(0.85f), centsStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), centsStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" PLN")
        }.let { SpannedString(it) }
    }

    /**
     * The price and the spacer are mutually exclusive: showing the price hides the spacer, and
     * hiding the price shows the spacer in its place.
     */
    fun setPriceVisibility(isVisible: Boolean) {
        binding.spacer.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.minPrice.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
