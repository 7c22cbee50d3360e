package pl.nortalor.app.activity.fisherylicense.list.bought

import androidx.recyclerview.widget.DiffUtil
import pl.nortalor.app.database.fisherylicense.FisheryLicense

class FisheryLicenceDiff : DiffUtil.ItemCallback<FisheryLicense>() {

    override fun areItemsTheSame(oldItem: FisheryLicense, newItem: FisheryLicense): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Dates are compared through toString(), so two values with the same text count as equal.
     * Name, logo and paid, refund or active flags are covered by an equals() check of the whole
     * item, so a change only there also rebinds the row.
     */
    override fun areContentsTheSame(oldItem: FisheryLicense, newItem: FisheryLicense): Boolean {
        return oldItem.id == newItem.id &&
                oldItem.ownerName == newItem.ownerName &&
                oldItem.startDate.toString() == newItem.startDate.toString() &&
                oldItem.endDate.toString() == newItem.endDate.toString() &&
                oldItem == newItem
    }

}
