/*
 * List row view that inflates its layout into itself and fills it from one FisheryDto in setData.
 * A missing owner name falls back to a no-data string, and the distance, favourite star and hook
 * icons depend on nullable fields.
 */
package pl.nortalor.app.activity.fishery.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.FisheryDto
import pl.nortalor.app.databinding.ItemOnFisheryListBinding
import pl.nortalor.app.utils.ext.view.setImageTint
import pl.nortalor.app.utils.ext.view.setImageUrl

class FisheryListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = ItemOnFisheryListBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(fishery: FisheryDto) {
        binding.fisheryImage.setImageUrl(fishery.imageUrl)
        binding.fisheryName.setText(fishery.name)
        binding.ownerName.setText(fishery.owner?.name ?: context.getString(R.string.no_data))
        binding.location.setText(fishery.administrativeLocation)

        // The distance row shows only when userDistance is present. For example, 3.456 formats as
        // "3.5 km", using the default locale's decimal separator.
        binding.userDistanceWrapper.visibility =
            if (fishery.userDistance != null) VISIBLE else GONE
        if (fishery.userDistance != null) {
            binding.userDistance.text = String.format("%.1f km", fishery.userDistance)
        }

        binding.starImage.visibility =
            if (fishery.isUserFavourite == true) VISIBLE else GONE

        // When the licence state is false or null, the hook is hidden. The true branch only tints
        // the hook and never sets it visible, so it relies on the layout's initial visibility.
        if (fishery.userHasActiveLicense == true) {
            binding.hookImage.setImageTint(context.getColor(R.color.blue))
        } else {
            binding.hookImage.visibility = GONE
        }

        binding.fishImage.setImageResource(fishery.iconResId)
    }
}
