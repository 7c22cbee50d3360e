/*
 * Lets the list adapter's DiffUtil match shops by id and rebind a row only when one of the
 * compared fields changes: name, address, distance or open state.
 */
package pl.nortalor.app.activity.shop.list

import androidx.recyclerview.widget.DiffUtil
import pl.nortalor.app.api.shop.ShopDto

class StoreDiff : DiffUtil.ItemCallback<ShopDto>() {
    override fun areItemsTheSame(oldItem: ShopDto, newItem: ShopDto): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ShopDto, newItem: ShopDto): Boolean {
        return oldItem.id == newItem.id &&
                oldItem.name == newItem.name &&
                oldItem.address == newItem.address &&
                oldItem.userDistance == newItem.userDistance &&
                oldItem.isOpen() == newItem.isOpen()
    }
}
