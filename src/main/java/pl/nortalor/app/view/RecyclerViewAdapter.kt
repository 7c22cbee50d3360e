package pl.nortalor.app.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class RecyclerViewAdapter<T, V>(val callbacks: AdapterCallbacks<T, V>) :
    RecyclerView.Adapter<RecyclerViewAdapter<T, V>.ViewHolder>() {

    /**
     * Funkcje i komponenty potrzebne do działania adaptera.
     */
    interface AdapterCallbacks<T, V> {
        fun getItemKey(item: T) = AdapterCallbackDefaults.getItemKey(this, item)

        fun getItemView(view: V) = AdapterCallbackDefaults.getItemView<T, V>(this, view)

        fun onCreateView(parent: ViewGroup): V
        fun onViewHolderFullBind(holder: RecyclerViewAdapter<T, V>.ViewHolder, item: T, position: Int)

        fun onViewHolderPartialBind(
            holder: RecyclerViewAdapter<T, V>.ViewHolder,
            item: T,
            position: Int,
            payloads: List<Any>
        ) = AdapterCallbackDefaults.onViewHolderPartialBind(
            this,
            holder,
            item,
            position,
            payloads
        )
    }

    /**
     * Klasa ViewHolder przechowująca widok.
     */
    inner class ViewHolder(val view: V) :
        RecyclerView.ViewHolder(callbacks.getItemView(view))

    /**
     * Lista pozycji.
     *
     * Wszelkie zmiany powinny być wykonane z poziomu metod adaptera, aby
     * mieć pewność potrzebnych wywołań notify.
     */
    var items: MutableList<T> = mutableListOf()
        private set

    /**
     * Stores key to position; in addItems indices are relative to the added batch, not the whole
     * list.
     */
    private val itemsPosDict = mutableMapOf<Int, Int>()

    /**
     * Holds the list from before filtering, kept while a filter is on; null when none is.
     */
    private var tmpItems: List<T>? = null

    /**
     * Pozycja pojedynczej pozycji.
     */
    private fun getItemPosition(o: T): Int {
        // Uses equals, so the first equal item is found; returns -1 if absent.
        return items.indexOf(o)
    }

    /**
     * Dodaje pozycje do listy widoków i powiadamia o zmianach.
     */
    fun addItems(items: List<T>) {
        val startPos = this.items.size
        this.items.addAll(items)

        items.forEachIndexed { index, item ->
            itemsPosDict[callbacks.getItemKey(item)] = index
        }

        // Notifies only the appended range starting at the old size.
        notifyItemRangeInserted(startPos, items.size)
    }

    override fun getItemCount() = items.size

    /**
     * Filtruje pozycje; null przywraca listę sprzed filtrowania.
     */
    fun setFilter(filter: ((T) -> Boolean)?) {
        // Filtrowanie elementów.
        filter?.let {
            // Each filter applies to the list from before filtering, so a second one can widen.
            val original = tmpItems ?: items
            tmpItems = original
            val filteredItems = original.filter(it)
            setItems(filteredItems)

            return
        }

        // With a null filter and no prior filter, the list stays as it is.
        tmpItems?.let { setItems(it) }
        tmpItems = null
    }

    /**
     * Ustawia listy content-ów.
     */
    fun setItems(items: List<T>) {
        itemsPosDict.clear()
        this.items = items.toMutableList()

        this.items.forEachIndexed { index, item ->
            itemsPosDict[callbacks.getItemKey(item)] = index
        }

        // The whole list is reported changed, so rows added or removed by a new size show too.
        notifyDataSetChanged()
    }

    /**
     * Wywołania notify
     */
    fun updateItem(o: T, payloads: List<Any>? = null) {
        val pos = getItemPosition(o)
        // Payloads reach the partial bind; a null or empty list causes a full bind.
        notifyItemChanged(pos, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(callbacks.onCreateView(parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        callbacks.onViewHolderFullBind(holder,items[position],position)

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        // An empty payload list means a full rebind is required.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            callbacks.onViewHolderPartialBind(holder, items[position], position, payloads)
        }
    }
}
