/*
 * Custom list cell that inflates its binding straight into itself, shows a map or layer thumbnail
 * and marks selection by the width and colour of its image border. The adapter calls setData and
 * then setIsSelected on every bind.
 */
package pl.nortalor.app.activity.fishery.details.bathymetry

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pl.nortalor.app.utils.Dimens
import pl.nortalor.app.api.bathymetry.BathymetryMapDto
import pl.nortalor.app.api.bathymetry.BathymetryMapRasterLayerDto
import pl.nortalor.app.databinding.ItemBathymetryMapLayerBinding
import pl.nortalor.app.utils.ext.view.setImageUrl

class BathymetryMapLayerItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ItemBathymetryMapLayerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * A null layer stands for the base map entry, so the map's own image is shown.
     */
    fun setData(map: BathymetryMapDto, layer: BathymetryMapRasterLayerDto? = null) {
        if (layer != null) {
            binding.image.setImageUrl(layer.imageUrl)
        } else {
            binding.image.setImageUrl(map.imageUrl)
        }
    }

    /**
     * Both branches set width and colour, so a recycled cell never keeps an old highlight:
     * selected gives width 2f in blue, otherwise .80f in light grey.
     */
    fun setIsSelected(isSelected: Boolean) {
        if (isSelected) {
            binding.imageWrapper.strokeWidth = Dimens.dp(2f)
            binding.imageWrapper.strokeColor = Color.parseColor("#0080D1")
        } else {
            binding.imageWrapper.strokeWidth = Dimens.dp(.80f)
            binding.imageWrapper.strokeColor = Color.parseColor("#dbdbdc")
        }
    }
}
