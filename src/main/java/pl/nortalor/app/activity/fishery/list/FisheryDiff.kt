/*
 * Tells list diffing when two fisheries are the same entry, which is decided by id alone, and when
 * that entry's row must be rebound.
 */
package pl.nortalor.app.activity.fishery.list

import androidx.recyclerview.widget.DiffUtil
import pl.nortalor.app.api.fishery.FisheryDto

internal class FisheryDiff : DiffUtil.ItemCallback<FisheryDto>(){
    override fun areItemsTheSame(oldItem: FisheryDto, newItem: FisheryDto): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FisheryDto, newItem: FisheryDto): Boolean {
        // Only these fields are compared, so a change elsewhere in FisheryDto does not rebind the
        // row. The owner is compared by id, and two null owners count as equal.
        return oldItem.owner?.id == newItem.owner?.id &&
                oldItem.name == newItem.name &&
                oldItem.administrativeLocation == newItem.administrativeLocation &&
                oldItem.userDistance == newItem.userDistance &&
                oldItem.iconResId == newItem.iconResId &&
                oldItem.isUserFavourite == newItem.isUserFavourite &&
                oldItem.isFishingAllowed == newItem.isFishingAllowed
    }
}
