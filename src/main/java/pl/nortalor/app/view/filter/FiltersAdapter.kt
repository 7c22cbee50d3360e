/*
 * RecyclerView adapter that shows filter strings as removable rows. It edits the list passed in,
 * so the caller's list changes along with it. The close button on a row removes that entry,
 * notifies the view and reports the removed text and its former position to the optional listener.
 * The update, add and clear methods change the list and redraw every row.
 */
package pl.nortalor.app.view.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.R

class FiltersAdapter (val context: Context, private val filters: MutableList<String>, val listener: OnItemRemovedListener?) : RecyclerView.Adapter<FiltersAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.filter_list_item, null)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.filterText.text = filters[position]

        holder.closeButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Indexes by the holder's current adapter position, read at click time.
                val pos = holder.adapterPosition
                // A holder has no position while its removal is still being laid out; a click in
                // that window is ignored.
                if (pos == RecyclerView.NO_POSITION) return
                val removed = filters[pos]
                filters.remove(filters[pos])

                notifyItemRemoved(pos)
                // Rebinds the rows from pos onward so they match the shifted list.
                notifyItemRangeChanged(pos, filters.size)

                listener?.onRemoved(removed, pos)
            }
        })
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val filterText: TextView = v.findViewById(R.id.filterItemText)
        val closeButton: ImageView = v.findViewById(R.id.filterItemClose)
    }

    /**
     * Replaces the first entry that contains text or is contained in it, otherwise appends text.
     * For example, with ["depth"], "depth > 2" replaces index 0. An empty text matches any entry.
     */
    fun updateItem(text: String) {
        var pos = -1
        for ((ind, s) in filters.withIndex()) {
            if (text.contains(s) || s.contains(text)) {
                pos = ind
                break
            }
        }
        if (pos >= 0) {
            filters[pos] = text
        } else {
            filters.add(text)
        }
        notifyDataSetChanged()
    }

    fun addItem(text: String) {
        filters.add(text)
        notifyDataSetChanged()
    }

    fun removeAllItems() {
        filters.clear()
        notifyDataSetChanged()
    }

    interface OnItemRemovedListener {
        fun onRemoved(text: String, position: Int)
    }
}
