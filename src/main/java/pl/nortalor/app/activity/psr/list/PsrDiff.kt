/*
 * Compares entries so list updates can tell which row is the same entry and whether it must be
 * redrawn.
 */
package pl.nortalor.app.activity.psr.list

import androidx.recyclerview.widget.DiffUtil
import pl.nortalor.app.api.psr.PsrDto

class PsrDiff : DiffUtil.ItemCallback<PsrDto>() {

    /**
     * Only name, address and distance count, so a change in any other field alone does not rebind
     * the row.
     */
    override fun areContentsTheSame(oldItem: PsrDto, newItem: PsrDto): Boolean {
        return oldItem.name == newItem.name
            && oldItem.address == newItem.address
            && oldItem.userDistance == newItem.userDistance
    }

    override fun areItemsTheSame(oldItem: PsrDto, newItem: PsrDto): Boolean {
        return oldItem.id == newItem.id
    }

}
