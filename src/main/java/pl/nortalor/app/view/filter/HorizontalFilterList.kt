/*
 * A scroll view holds one horizontal row of TextView chips, and its visibility follows whether the
 * row has any. Tapping a chip removes it, calls every item-removed listener, and, once the last
 * chip is gone, hides the view and calls the clear listener. updateItem, clearFilters and
 * removeAllItems empty the row without calling any listener.
 */
package pl.nortalor.app.view.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * Horizontal row of active filters; tapping a filter removes it. Hidden while empty.
 */
class HorizontalFilterList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * HorizontalScrollView accepts one direct child, so all chips go into this LinearLayout, which
     * lays them out horizontally by default.
     */
    private val items = LinearLayout(context).also { addView(it) }
    private val onItemRemovedListeners = mutableListOf<OnItemRemovedListener>()
    private var onClearListener: OnClearListener? = null

    init {
        isVisible = false
    }

    fun addFilter(text: String) {
        // 8 dp in whole pixels, with half of it above and below; e.g. 16 px sideways and 8 px
        // vertically at density 2.
        val padding = (8 * resources.displayMetrics.density).toInt()
        items.addView(TextView(context).apply {
            this.text = "$text  ✕"
            setPadding(padding, padding / 2, padding, padding / 2)
            // this is the chip itself, so the tap removes exactly that view.
            setOnClickListener { removeItem(this) }
        })
        isVisible = true
    }

    fun updateItem(text: String) {
        removeAllItems()
        // Leaves at most one chip; empty text leaves the list empty and hidden.
        if (text.isNotEmpty()) addFilter(text)
    }

    fun clearFilters() = removeAllItems()

    fun removeAllItems() {
        items.removeAllViews()
        isVisible = false
    }

    private fun removeItem(item: TextView) {
        items.removeView(item)
        // Called once per removed chip, before the clear listener.
        onItemRemovedListeners.forEach { it.onRemoved() }
        if (items.childCount == 0) {
            isVisible = false
            onClearListener?.onClear()
        }
    }

    fun addOnItemRemovedListener(listener: OnItemRemovedListener) {
        onItemRemovedListeners += listener
    }

    fun setOnClearListener(listener: OnClearListener) {
        onClearListener = listener
    }

    interface OnClearListener {
        fun onClear()
    }

    interface OnItemRemovedListener {
        fun onRemoved()
    }
}
