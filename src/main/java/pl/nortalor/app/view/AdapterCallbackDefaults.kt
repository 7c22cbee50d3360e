/*
 * Holds fallback bodies that RecyclerViewAdapter.AdapterCallbacks can delegate to: item keys from
 * hashCode, the view from a binding's root or the value itself, and partial binds that ignore
 * payloads and do a full bind.
 */
package pl.nortalor.app.view

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Default bodies of RecyclerViewAdapter.AdapterCallbacks.
 */
object AdapterCallbackDefaults {

    fun <T, V> getItemKey(callbacks: RecyclerViewAdapter.AdapterCallbacks<T, V>, item: T): Int = item.hashCode()

    fun <T, V> getItemView(callbacks: RecyclerViewAdapter.AdapterCallbacks<T, V>, view: V): View =
        if (view is ViewBinding) view.root else view as View

    fun <T, V> onViewHolderPartialBind(
        callbacks: RecyclerViewAdapter.AdapterCallbacks<T, V>,
        holder: RecyclerViewAdapter<T, V>.ViewHolder,
        item: T,
        position: Int,
        payloads: List<Any>
    ) = callbacks.onViewHolderFullBind(holder, item, position)
}
