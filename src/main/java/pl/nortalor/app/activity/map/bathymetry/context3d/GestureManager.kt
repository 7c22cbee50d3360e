package pl.nortalor.app.activity.map.bathymetry.context3d

import com.badlogic.gdx.input.GestureDetector
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.utils.Disposable

/**
 * Fans libGDX gesture callbacks out to per-kind listener lists; lists are plain ArrayLists, so
 * add/remove and dispatch are expected on the render thread.
 */
class GestureManager : Disposable {
    fun interface OnTouchDownListener {
        /**
         * @param x x-coordinate of touch down location
         * @param y y-coordinate of touch down location
         * @param pointer id of pointer that went down
         * @param button button of pointer that went down
         * @return whether the touch down event was handled
         */
        fun onTouchDown(x: Float, y: Float, pointer: Int, button: Int): Boolean
    }

    fun interface OnTapListener {
        /**
         * @param x x-coordinate of tap location
         * @param y y-coordinate of tap location
         * @param count the number of taps
         * @param button button that was pressed
         * @return whether the tap event was handled
         */
        fun onTap(x: Float, y: Float, count: Int, button: Int): Boolean
    }

    fun interface OnDoubleTapListener {
        /**
         * @param x x-coordinate of tap location
         * @param y y-coordinate of tap location
         * @param count the number of taps
         * @param button button that was pressed
         * @return whether the double tap event was handled
         */
        fun onDoubleTap(x: Float, y: Float, count: Int, button: Int): Boolean
    }

    fun interface OnLongPressListener {
        /**
         * @param x x-coordinate of long press location
         * @param y y-coordinate of long press location
         * @return whether the long press event was handled
         */
        fun onLongPress(x: Float, y: Float): Boolean
    }

    fun interface OnFlingListener {
        /**
         * @param velocityX velocity along x-axis
         * @param velocityY velocity along y-axis
         * @param button button that was pressed
         * @return whether the fling event was handled
         */
        fun onFling(velocityX: Float, velocityY: Float, button: Int): Boolean
    }

    fun interface OnPanListener {
        /**
         * @param x x-coordinate of touch down location
         * @param y y-coordinate of touch down location
         * @param deltaX difference in x-coordinates of drag from last invocation
         * @param deltaY difference in y-coordinates of drag from last invocation
         * @return whether the pan event was handled
         */
        fun onPan(x: Float, y: Float, deltaX: Float, deltaY: Float): Boolean
    }

    fun interface OnPanStopListener {
        /**
         * @param x x-coordinate of touch down location
         * @param y y-coordinate of touch down location
         * @param pointer id of pointer that panning stops
         * @param button button of pointer that panning stops
         * @return whether the panning stop event was handled
         */
        fun onPanStop(x: Float, y: Float, pointer: Int, button: Int): Boolean
    }

    fun interface OnZoomListener {
        /**
         * @param initialDistance distance between pointers when the gesture started
         * @param distance current distance between pointers
         * @return whether the zoom event was handled
         */
        fun onZoom(initialDistance: Float, distance: Float): Boolean
    }

    fun interface OnPinchListener {
        /**
         * @param initialPointer1 position of pointer 1 when the gesture started
         * @param initialPointer2 position of pointer 2 when the gesture started
         * @param pointer1 current position of pointer 1
         * @param pointer2 current position of pointer 2
         * @return whether the pinch event was handled
         */
        fun onPinch(
            initialPointer1: Vector2,
            initialPointer2: Vector2,
            pointer1: Vector2,
            pointer2: Vector2
        ): Boolean
    }

    fun interface OnPinchStopListener {
        /**
         * @return whether the pinch stop event was handled
         */
        fun onPinchStop(): Boolean
    }


    private val onTouchDownListeners = arrayListOf<OnTouchDownListener>()
    private val onTapListeners = arrayListOf<OnTapListener>()
    private val onDoubleTapListeners = arrayListOf<OnDoubleTapListener>()
    private val onLongPressListeners = arrayListOf<OnLongPressListener>()
    private val onFlingListeners = arrayListOf<OnFlingListener>()
    private val onPanListeners = arrayListOf<OnPanListener>()
    private val onPanStopListeners = arrayListOf<OnPanStopListener>()
    private val onZoomListeners = arrayListOf<OnZoomListener>()
    private val onPinchListeners = arrayListOf<OnPinchListener>()
    private val onPinchStopListeners = arrayListOf<OnPinchStopListener>()

    private var lastTapTime = 0L

    /**
     * Gesture detector that dispatches input events to the registered listeners
     */
    val gestureDetector = GestureDetector(GestureListener())

    /**
     * Each callback offers the event to listeners in registration order and stops at the first
     * that returns true; later listeners never see a handled event.
     */
    inner class GestureListener : GestureDetector.GestureListener {
        override fun touchDown(x: Float, y: Float, pointer: Int, button: Int): Boolean {
            onTouchDownListeners.forEach {
                if (it.onTouchDown(x, y, pointer, button)) return@touchDown true
            }
            return false
        }

        override fun tap(x: Float, y: Float, count: Int, button: Int): Boolean {
            onTapListeners.forEach {
                if (it.onTap(x, y, count, button)) return@tap true
            }
            return false
        }

        override fun longPress(x: Float, y: Float): Boolean {
            onLongPressListeners.forEach {
                if (it.onLongPress(x, y)) return@longPress true
            }
            return false
        }

        override fun fling(velocityX: Float, velocityY: Float, button: Int): Boolean {
            onFlingListeners.forEach {
                if (it.onFling(velocityX, velocityY, button)) return@fling true
            }
            return false
        }

        override fun pan(x: Float, y: Float, deltaX: Float, deltaY: Float): Boolean {
            onPanListeners.forEach {
                if (it.onPan(x, y, deltaX, deltaY)) return@pan true
            }
            return false
        }

        override fun panStop(x: Float, y: Float, pointer: Int, button: Int): Boolean {
            onPanStopListeners.forEach {
                if (it.onPanStop(x, y, pointer, button)) return@panStop true
            }
            return false
        }

        override fun zoom(initialDistance: Float, distance: Float): Boolean {
            onZoomListeners.forEach {
                if (it.onZoom(initialDistance, distance)) return@zoom true
            }
            return false
        }

        override fun pinch(
            initialPointer1: Vector2,
            initialPointer2: Vector2,
            pointer1: Vector2,
            pointer2: Vector2
        ): Boolean {
            onPinchListeners.forEach {
                if (it.onPinch(initialPointer1, initialPointer2, pointer1, pointer2)) return@pinch true
            }
            return false
        }

        // pinchStop has no return value upstream, so every pinch-stop listener is called and their
        // results are ignored.
        override fun pinchStop() {
            onPinchStopListeners.forEach { it.onPinchStop() }
        }
    }

    /**
     * Double taps are derived here rather than from GestureDetector's tap count, and this handler
     * is always the first tap listener because it is registered in the constructor.
     */
    init {
        addOnTapListener { x, y, count, button ->
            val tapTime = System.currentTimeMillis()
            val delta = tapTime - lastTapTime

            // Second tap 50 to 350 ms after the last recorded one counts as a double tap; e.g.
            // taps at 1000 and 1200 ms give delta 200. Under 50 ms is treated as a bounce and
            // falls through to record a new time.
            if (delta >= 50 && delta < 351) {
                onDoubleTapListeners.forEach {
                    if (it.onDoubleTap(x, y, count, button)) return@addOnTapListener true
                }

                // A double tap returns without updating lastTapTime, so a third quick tap is
                // measured against the first tap and can fire another double tap while still
                // within 350 ms of it.
                return@addOnTapListener false
            }

            lastTapTime = tapTime

            // Returning false lets the tap continue to the other tap listeners.
            false
        }
    }

    fun addOnTouchDownListener(listener: OnTouchDownListener) { onTouchDownListeners.add(listener) }
    fun removeOnTouchDownListener(listener: OnTouchDownListener) {
        onTouchDownListeners.remove(listener)
    }

    fun addOnTapListener(listener: OnTapListener) { onTapListeners.add(listener) }
    fun removeOnTapListener(listener: OnTapListener) { onTapListeners.remove(listener) }

    fun addOnDoubleTapListener(listener: OnDoubleTapListener) { onDoubleTapListeners.add(listener) }
    fun removeOnDoubleTapListener(listener: OnDoubleTapListener) {
        onDoubleTapListeners.remove(listener)
    }

    fun addOnLongPressListener(listener: OnLongPressListener) { onLongPressListeners.add(listener) }
    fun removeOnLongPressListener(listener: OnLongPressListener) {
        onLongPressListeners.remove(listener)
    }

    /**
     * Fling, pan-stop and pinch-stop lists have no add methods here, so those listeners stay empty
     * unless filled elsewhere in this class.
     */
    fun addOnPanListener(listener: OnPanListener) { onPanListeners.add(listener) }
    fun removeOnPanListener(listener: OnPanListener) { onPanListeners.remove(listener) }

    fun addOnZoomListener(listener: OnZoomListener) { onZoomListeners.add(listener) }
    fun removeOnZoomListener(listener: OnZoomListener) { onZoomListeners.remove(listener) }

    fun addOnPinchListener(listener: OnPinchListener) { onPinchListeners.add(listener) }
    fun removeOnPinchListener(listener: OnPinchListener) { onPinchListeners.remove(listener) }

    /**
     * Clearing also removes the built-in double-tap detector, so a disposed manager no longer
     * reports double taps even if reused.
     */
    override fun dispose() {
        onTouchDownListeners.clear()
        onTapListeners.clear()
        onDoubleTapListeners.clear()
        onLongPressListeners.clear()
        onFlingListeners.clear()
        onPanListeners.clear()
        onPanStopListeners.clear()
        onZoomListeners.clear()
        onPinchListeners.clear()
        onPinchStopListeners.clear()
    }
}
