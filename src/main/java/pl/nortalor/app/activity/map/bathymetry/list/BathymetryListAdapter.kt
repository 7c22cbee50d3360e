/*
 * Shows bathymetry items as RecyclerView rows. Each row binds its item and three listeners (tap,
 * CSV button, long press), and each listener passes that row's item to the callback supplied by
 * the fragment. The adapter owns its backing list, and submitList refills that list in place.
 */
package pl.nortalor.app.activity.map.bathymetry.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.nortalor.app.databinding.ItemOnListBathymetryBinding
import pl.nortalor.app.service.room.entity.BathymetryItem

class BathymetryListAdapter(
    private val items: ArrayList<BathymetryItem>,
    private val callback: BathymetryListFragment.Callback
) : RecyclerView.Adapter<BathymetryListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemOnListBathymetryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOnListBathymetryBinding.inflate(LayoutInflater.from(parent.context),parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The layout reads the item through data binding, so the row's text comes from the item's
        // fields.
        holder.binding.item = items[position]

        holder.binding.itemClickListener = View.OnClickListener {
            callback.onItemClick(items[position])
        }

        holder.binding.csvClickListener = View.OnClickListener {
            callback.onAddCsvClicked(items[position])
        }

        // The long press goes through the root view's own listener rather than a binding variable.
        holder.binding.root.setOnLongClickListener {
            callback.onLongClick(items[position])
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire after it.
            true
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clears and refills the same ArrayList given to the constructor, then redraws every row
     * because no diff is computed. An empty input leaves the list with no rows.
     */
    fun submitList(items: List<BathymetryItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
