/*
 * Shows fisheries in a RecyclerView, using FisheryDiff to compute list updates. Each row is a
 * FisheryListItem, and tapping a row passes its fishery to the optional callback.
 */
package pl.nortalor.app.activity.fishery.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.api.fishery.FisheryDto

class FisheryListAdapter(
    private val onClickListener: ((FisheryDto) -> Unit)? = null,
) : ListAdapter<FisheryDto, FisheryListAdapter.ViewHolder>(FisheryDiff()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(FisheryListItem(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val fishery = currentList[position]
        holder.item.setData(fishery)
        // Set again on every bind, so a recycled row reports the fishery now bound to it.
        holder.item.setOnClickListener { onClickListener?.invoke(fishery) }
    }

    inner class ViewHolder(val item: FisheryListItem) : RecyclerView.ViewHolder(item)
}
