/*
 * Shows a filterable list of owners in a RecyclerView and reports a tapped owner through Callback.
 * The adapter keeps two lists: ownersList is the full set and stays unchanged, while
 * filteredOwners is what the rows display and what getItemCount counts. getFilter matches names
 * against ownersList on the filter's worker side. publishResults then refills filteredOwners from
 * those matches and redraws, so every search starts again from the full set.
 */
package pl.nortalor.app.activity.pickowner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pl.nortalor.app.R
import pl.nortalor.app.model.OwnerModel
import pl.nortalor.app.utils.normalize

class PickOwnerAdapter(val context: Context, private val ownersList: ArrayList<OwnerModel>, val callback: Callback) : RecyclerView.Adapter<PickOwnerAdapter.ViewHolder>(), Filterable {
    /**
     * Starts as a copy of all owners, so every owner shows until a filter runs; only
     * publishResults changes it afterwards.
     */
    val filteredOwners = ArrayList(ownersList)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_on_list_owners, null)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filteredOwners.size
    }

    /**
     * The click handler reads filteredOwners at click time, so it reports the owner shown in this
     * row under the current filter.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.ownerName.text = filteredOwners[position].name
        holder.itemView.setOnClickListener {
            callback.onItemSelected(filteredOwners[position])
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ownerName: TextView = view.findViewById(R.id.ownerName)
    }

    override fun getFilter(): Filter =
            object : Filter() {
                override fun performFiltering(constraint: CharSequence?): FilterResults {

                    val filterResults = FilterResults()
                    val matches = ArrayList<OwnerModel>()

                    // A null or empty query returns every owner, which undoes any earlier
                    // narrowing.
                    if (constraint == null || constraint.isEmpty()) {
                        matches.addAll(ownersList)
                    } else {
                        // Both the name and the query are lowercased and passed through normalize
                        // before a substring test, so the query "an" matches a name such as
                        // "Anna".
                        matches.addAll(ownersList
                                .filter { it.name.toLowerCase().normalize().contains(constraint.toString().toLowerCase().normalize()) }
                        )
                    }

                    filterResults.values = matches
                    return filterResults
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    // filteredOwners is replaced here, on the UI thread, with the matches from
                    // performFiltering.
                    val matches = results?.values as? List<*> ?: return
                    filteredOwners.clear()
                    filteredOwners.addAll(matches.filterIsInstance<OwnerModel>())
                    notifyDataSetChanged()
                }
            }
}
