/*
 * Provides helpers that observe LiveData and Flow from a LifecycleOwner, tied to its lifecycle.
 */
package pl.nortalor.app.utils.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Observes the values set from now on, skipping the one already held.
 */
fun <T> LiveData<T>.observeIgnoreFirst(owner: LifecycleOwner, observer: (T) -> Unit) {
    // isInitialized is true once any value, even null, was set; only then is the replayed first
    // delivery skipped.
    var skip = isInitialized
    observe(owner) { if (skip) skip = false else observer(it) }
}

fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            // The observer is removed before the callback runs, so a value set inside the callback
            // is not delivered to it again.
            removeObserver(this)
            observer(value)
        }
    })
}

/**
 * Collects every value of the flow, the current one first, while the owner is started.
 */
fun <T> Flow<T>.observeValue(owner: LifecycleOwner, observer: (T) -> Unit) {
    // repeatOnLifecycle cancels collection when the owner drops below STARTED and collects anew on
    // each restart.
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { observer(it) } } }
}

/**
 * Values equal to the previous one are dropped within one collection; after a restart the first
 * value arrives again.
 */
fun <T> Flow<T>.observeChanges(owner: LifecycleOwner, observer: (T) -> Unit) =
    distinctUntilChanged().observeValue(owner, observer)
