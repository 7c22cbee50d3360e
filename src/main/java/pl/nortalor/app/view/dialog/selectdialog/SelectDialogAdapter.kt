/*
 * A RecyclerView adapter over a plain list that inflates a fixed select-item layout for each row
 * and hands content binding to Callbacks. setIsChecked posts the Boolean as a payload, so the
 * payload overload toggles only the checkbox instead of rebinding the row. setItems replaces the
 * list and refreshes every row.
 */
package pl.nortalor.app.view.dialog.selectdialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.databinding.DialogSelectItemBinding

class SelectDialogAdapter<T>(private val callbacks: Callbacks<T>, private var items: List<T> = emptyList()) :
    RecyclerView.Adapter<SelectDialogAdapter<T>.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * position must be within items. The Boolean passed here is read back as payloads[0] in the
     * payload overload.
     */
    fun setIsChecked(position: Int, isChecked: Boolean) {
        notifyItemChanged(position, isChecked)
    }

    fun setItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DialogSelectItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        ).also {
            callbacks.onCreateViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // No separator below the last item
        holder.item.separator.isVisible = position != items.size - 1
        // The callback runs after the separator is set, so it can still override the separator's
        // visibility.
        callbacks.onBindViewHolder(holder.item, items[position], position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full rebind, as after notifyDataSetChanged in setItems.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Partial update: the payload is the new checked state
            holder.item.checkbox.isChecked = payloads[0] as Boolean
        }
    }

    inner class ViewHolder(val item: DialogSelectItemBinding) : RecyclerView.ViewHolder(item.root)

    interface Callbacks<T> {
        /**
         * The default is a no-op. It runs once per created holder, not once per bind.
         */
        fun onCreateViewHolder(holder: SelectDialogAdapter<T>.ViewHolder) = Unit
        fun onBindViewHolder(binding: DialogSelectItemBinding, item: T, position: Int)
    }
}
