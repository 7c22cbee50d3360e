/*
 * Backs the layer list with a RecyclerView adapter whose items can be reordered only by
 * long-pressing an item's header, which starts a drag through ItemTouchHelper. Each move swaps
 * entries in the backing list right away, while the nested callback class records where the drag
 * began and ended. When the drag goes idle at a new position, every item's position listener and
 * every registered global listener is fired once. Items are stored with the newest first, and
 * addItem does not refresh the view, so callers must notify the adapter themselves.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.layersmanager

import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class LayersManagerAdapter() : RecyclerView.Adapter<LayersManagerAdapter.ViewHolder>() {

    /**
     * Index 0 is the top row; addItem inserts there, so the most recently added layer is shown
     * first.
     */
    private val items = mutableListOf<LayersManagerItem.ItemData>()
    val dragAndDropCallbacks = DragAndDropCallbacks(this)
    private val touchHelper = ItemTouchHelper(dragAndDropCallbacks)

    /**
     * Reports positions counted from the bottom, not list indices: with three items the top one
     * gets 3 and the bottom one gets 1, so a larger number means higher in the list.
     */
    private fun notifyItemsPositionChanged() {
        items.forEachIndexed { index, item ->
            item.onPositionChangeListener?.invoke(items.size - index)
        }
    }

    /**
     * The list must be swapped before notifyItemMoved so the RecyclerView animates the move with
     * the data already in its new order.
     */
    private fun swapItems(item1: Int, item2: Int) {
        Collections.swap(items, item1, item2)
        notifyItemMoved(item1, item2)
    }

    /**
     * No notify call is made here, so the row appears only after the caller refreshes the adapter.
     */
    fun addItem(itemData: LayersManagerItem.ItemData) {
        items.add(0, itemData)
    }

    /**
     * Clears the drag state and global listeners too, so no listener outlives the items it
     * reported on.
     */
    fun dispose() {
        items.clear()
        dragAndDropCallbacks.dispose()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    fun initializeTouchHelper(recyclerView: RecyclerView) {
        touchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {
            item.onBind(items[position])
            // Dragging starts only from this long press, because isLongPressDragEnabled returns
            // false.
            item.draggableView.setOnLongClickListener {
                touchHelper.startDrag(this@apply)
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayersManagerItem(parent.context)
        )
    }

    inner class ViewHolder(
        val item: LayersManagerItem,
    ) : RecyclerView.ViewHolder(item)

    /**
     * Keeps selection and drag-start state between onSelectedChanged calls, so listeners run once
     * per completed drag rather than once for every onMove.
     */
    class DragAndDropCallbacks(
        private val adapter: LayersManagerAdapter
    ) : ItemTouchHelper.Callback() {
        private var selectedItem: ViewHolder? = null
        /**
         * -1 means no drag is in progress; prevPosition is set when a drag starts and currPosition
         * is updated by each onMove.
         */
        private var prevPosition: Int = -1
        private var currPosition: Int = -1
        private val positionChangedListeners = mutableListOf<() -> Unit>()

        fun addOnPositionChangedListener(listener: () -> Unit) {
            positionChangedListeners.add(listener)
        }

        fun dispose() {
            selectedItem = null
            positionChangedListeners.clear()
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        override fun isLongPressDragEnabled() = false

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Keeps the last target, so after several moves currPosition holds the final drop
            // index.
            currPosition = target.adapterPosition

            adapter.swapItems(viewHolder.adapterPosition, target.adapterPosition)

            return true
        }

        override fun onSelectedChanged(selected: RecyclerView.ViewHolder?, actionState: Int) {
            // A non-idle state with a holder marks the start of a drag; the idle state, which
            // comes with a null holder, marks its end.
            if (selected is ViewHolder && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                this.selectedItem = selected
                this.prevPosition = selected.adapterPosition
                selected.item.isHighlighted = true
            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                selectedItem?.item?.isHighlighted = false

                // A drag that ends where it started fires no listeners; a drag from index 0 to
                // index 2 fires them once.
                if (prevPosition != currPosition) {
                    adapter.notifyItemsPositionChanged()
                    positionChangedListeners.forEach { it() } // Trigger all position changed listeners
                    prevPosition = -1
                    currPosition = -1
                }

                selectedItem = null
            }

            super.onSelectedChanged(selected, actionState)
        }

        /**
         * Nothing happens here, because the swipe flags in getMovementFlags are 0.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }
}
