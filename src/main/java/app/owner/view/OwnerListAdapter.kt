/*
 * Shows owners in a RecyclerView and narrows them by a text query. The full ownersList is never
 * modified; rows come from filteredOwners, which starts as a copy of it. getFilter() builds
 * matches from ownersList, and publishResults copies them into filteredOwners before notifying the
 * view. Tapping a row passes that row's OwnerModel to the OwnerView callback.
 */
package app.owner.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.utils.ext.normalize as removeDiacritics
import pl.nortalor.app.R
import pl.nortalor.app.model.OwnerModel
import java.util.Locale

class OwnerListAdapter(
    private val context: Context,
    private val ownersList: ArrayList<OwnerModel>,
    private val callback: OwnerView
) : RecyclerView.Adapter<OwnerListAdapter.OwnerViewHolder>(), Filterable {

    /**
     * getItemCount and onBindViewHolder both read this list, so row positions refer to the
     * filtered set, not to ownersList.
     */
    private val filteredOwners =  ArrayList<OwnerModel>(ownersList)

    fun getFilteredOwners(): ArrayList<OwnerModel> {
        return filteredOwners
    }

    fun getCallback(): OwnerView {
        return callback
    }

    inner class OwnerViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private val nameView: TextView = view.findViewById(R.id.ownerName)

        fun getNameView(): TextView {
            return nameView
        }
    }


    override fun onBindViewHolder(holder: OwnerViewHolder, position: Int) {
        holder.getNameView().text = filteredOwners[position].name

        holder.itemView.setOnClickListener {
            this.getCallback().showOwner(this.getFilteredOwners()[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OwnerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_on_list_owners, null)
        return OwnerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filteredOwners.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val matches = ArrayList<OwnerModel>()

                // A null or empty query brings back every owner.
                if (constraint.isNullOrEmpty()) {
                    matches.addAll(ownersList)
                } else {
                    // Both name and query are lowercased with the default locale and passed
                    // through removeDiacritics, so contains needs no ignoreCase. For example, the
                    // query "AN" matches "Anna" because "an" is found in "anna".
                    matches.addAll(ownersList.filter {
                        it.name.lowercase(Locale.getDefault()).removeDiacritics().contains(constraint.toString().lowercase(Locale.getDefault()).removeDiacritics(), ignoreCase = false)
                    })
                }

                results.values = matches
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                (results?.values as? List<*>)?.let { matches ->
                    filteredOwners.clear()
                    // This only runs when results hold a List; otherwise filteredOwners keeps its
                    // old content. filterIsInstance drops any element that is not an OwnerModel.
                    filteredOwners.addAll(matches.filterIsInstance<OwnerModel>())
                }
                // This is reached even when filteredOwners was left unchanged.
                notifyDataSetChanged()
            }
        }
    }
}
