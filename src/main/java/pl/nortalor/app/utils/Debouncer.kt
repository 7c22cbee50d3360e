/*
 * Delays an action on the main thread so that, of rapid calls, only the last one runs, delayMillis
 * after it.
 */
package pl.nortalor.app.utils

import android.os.Handler
import android.os.Looper

class Debouncer(
    private var delayMillis: Long = 300L
) {
    fun setDelay(delayMillis: Long) {
        this.delayMillis = delayMillis
    }

    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    fun debounce(action: () -> Unit) {
        // Removing the pending runnable first makes a call within the delay replace the earlier
        // action rather than add to it.
        runnable?.run { handler.removeCallbacks(this) }

        runnable = Runnable { action() }.also {
            handler.postDelayed(it, delayMillis)
        }
    }

    fun cancel() {
        runnable?.let { handler.removeCallbacks(it) }
    }
}
