package pl.nortalor.app.activity.fishinglicense.list.bought

import androidx.recyclerview.widget.DiffUtil
import pl.nortalor.app.database.fishinglicense.FishingLicense

class FisheryLicenceDiff : DiffUtil.ItemCallback<FishingLicense>() {
    /**
     * Identity is the id alone; the content check below decides whether the row is redrawn.
     */
    override fun areItemsTheSame(oldItem: FishingLicense, newItem: FishingLicense): Boolean =
        oldItem.id == newItem.id

    /**
     * Whole-object equality also covers status flags, so a change in paid or refunded state with the
     * same id, owner and dates is redrawn. Dates are compared by their string form.
     */
    override fun areContentsTheSame(oldItem: FishingLicense, newItem: FishingLicense): Boolean {
        return oldItem.id == newItem.id &&
                oldItem.ownerName == newItem.ownerName &&
                oldItem.startDate.toString() == newItem.startDate.toString() &&
                oldItem.endDate.toString() == newItem.endDate.toString() &&
                oldItem == newItem
    }

}
