/*
 * Binds each entry to a row showing its distance, name and address, and hands the tapped entry to
 * the callback the activity passes in. PsrDiff decides which rows change when a new list is
 * submitted.
 */
package pl.nortalor.app.activity.psr.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.api.psr.PsrDto
import pl.nortalor.app.databinding.ItemOnListPsrBinding

class PsrListAdapter(
        private val onClickListener: (PsrDto) -> Unit
) : ListAdapter<PsrDto, PsrListAdapter.ViewHolder>(PsrDiff()) {

    inner class ViewHolder(val binding: ItemOnListPsrBinding): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        with(holder.binding) {
            // The distance is shown with one decimal, e.g. 12.34 becomes "12.3 km". The default
            // locale may make the separator a comma, and a null distance throws.
            itemPsrDistance.text = String.format("%.1f km", item.userDistance!!)
            itemPsrName.text = item.name
            itemPsrAddress.text = item.address
            root.setOnClickListener {
                onClickListener.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOnListPsrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
