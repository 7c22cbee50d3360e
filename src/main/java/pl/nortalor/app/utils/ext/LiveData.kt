package pl.nortalor.app.utils.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes the values set from now on, skipping the one already held.
 */
fun <T> LiveData<T>.observeIgnoreFirst(owner: LifecycleOwner, observer: (T) -> Unit) {
    var skip = isInitialized
    observe(owner) { if (skip) skip = false else observer(it) }
}

fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer(value)
        }
    })
}
