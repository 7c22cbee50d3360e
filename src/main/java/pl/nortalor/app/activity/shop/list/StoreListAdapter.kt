/*
 * Keeps the full, unfiltered store list and shows a filtered subset of it through ListAdapter
 * diffing. setStores replaces the full list, and applyFilters can later filter that same list
 * again and submit the result. Each row is a ShopItem, bound from currentList.
 */
package pl.nortalor.app.activity.shop.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.api.shop.ShopDto

class StoreListAdapter : androidx.recyclerview.widget.ListAdapter<ShopDto, StoreListAdapter.ViewHolder>(StoreDiff()) {

        private var stores = listOf<ShopDto>()

        inner class ViewHolder(val item: ShopItem): RecyclerView.ViewHolder(item)

        fun applyFilters(filters: ShopFilters, callback: (() -> Unit)? = null) = submitList(
            filters.apply(stores)
        ) {
            callback?.invoke()
        }

        /**
         * Without filters the new list is only stored, and nothing on screen changes until
         * applyFilters is called.
         */
        fun setStores(stores: List<ShopDto>, filters: ShopFilters? = null) {
            this.stores = stores
            if (filters != null) {
                applyFilters(filters)
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.item.setData(currentList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val context = parent.context

            return ViewHolder(ShopItem(context))
        }


}
