/*
 * Shows catch registry entries as rows with the fish name, and tapping a row opens a
 * CatchRegistryDialog for that entry. The fragment replaces the whole list through setEntries,
 * which redraws every row.
 */
package pl.nortalor.app.activity.catchregistry

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.database.catchregistry.CatchRegistryEntry
import pl.nortalor.app.databinding.ItemCatchRegistryEntryBinding
import pl.nortalor.app.view.dialog.CatchRegistryDialog

class LicenceCatchesAdapter(val callback: (CatchRegistryEntry) -> Unit) :
        RecyclerView.Adapter<LicenceCatchesAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemCatchRegistryEntryBinding) : RecyclerView.ViewHolder(
            binding.root
    )

    /**
     * Starts empty, so the item count is 0 until setEntries is called.
     */
    private var entries: List<CatchRegistryEntry> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCatchRegistryEntryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = entries.size

    @SuppressLint("NotifyDataSetChanged")
    fun setEntries(entries: List<CatchRegistryEntry>) {
        this.entries = entries
        // Redraws all rows without diffing, since the whole list is replaced at once.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = entries[position]
        val context = holder.binding.root.context
        holder.binding.fishName.text = item.fishName
        // Set on every bind, so a recycled row opens the dialog for the entry it now shows.
        holder.binding.root.setOnClickListener {
            CatchRegistryDialog(item).show(context)
        }
    }
}
