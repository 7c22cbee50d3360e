/*
 * Fires each registered callback once, after that listener's own threshold, on the main thread.
 * Calling restart() on user activity resets every timer, and stop() cancels them all.
 */
package pl.nortalor.app.utils

import android.os.Handler
import android.os.Looper

class IdleDetector {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = arrayListOf<OnIdleDetectListener>()

    class OnIdleDetectListener(val thresholdMs: Long, listener: () -> Unit) {
        // The runnable is built once per listener, so stop() removes exactly what start() posted.
        val runnable = Runnable { listener.invoke() }
    }

    private fun addListener(listener: OnIdleDetectListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnIdleDetectListener) {
        listeners.remove(listener)
    }

    fun restart() {
        stop()
        start()
    }

    /**
     * Listeners added after start() are not scheduled until the next start() or restart().
     */
    fun start() = listeners.forEach { handler.postDelayed(it.runnable, it.thresholdMs) }

    fun stop() = listeners.forEach { handler.removeCallbacks(it.runnable) }

    fun addListener(thresholdMs: Long, listener: () -> Unit) =
        OnIdleDetectListener(thresholdMs, listener).also { addListener(it) }
}
