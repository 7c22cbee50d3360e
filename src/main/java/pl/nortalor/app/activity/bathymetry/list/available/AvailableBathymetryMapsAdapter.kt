/*
 * Feeds a RecyclerView with map rows. setAvailableMaps hands a list to ListAdapter, which diffs it
 * against the current one using BathymetryGroupDiff. Each row is an AvailableBathymetryMapItem
 * filled by setData on bind.
 */
package pl.nortalor.app.activity.bathymetry.list.available

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.nortalor.app.api.bathymetry.AvailableBathymetryMapDto

class AvailableBathymetryMapsAdapter(
        private val clickListener: ((item: AvailableBathymetryMapDto) -> Unit)?
) : ListAdapter<AvailableBathymetryMapDto, AvailableBathymetryMapsAdapter.ViewHolder>(BathymetryGroupDiff()) {

    inner class ViewHolder(val item: AvailableBathymetryMapItem) : RecyclerView.ViewHolder(item)

    override fun getItemCount(): Int {
        return currentList.size
    }

    fun setAvailableMaps(maps: List<AvailableBathymetryMapDto>) {
        submitList(maps)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bMap = currentList[position]
        holder.item.setData(bMap)
        // The listener is replaced on every bind and captures the item bound at that moment; with
        // a null clickListener a tap does nothing.
        holder.item.setOnClickListener {
            clickListener?.invoke(bMap)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AvailableBathymetryMapItem(parent.context))
    }
}
