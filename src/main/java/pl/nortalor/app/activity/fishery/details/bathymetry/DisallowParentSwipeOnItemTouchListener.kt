/*
 * Keeps a sideways drag on a RecyclerView from being taken over by its ancestors. Once a move goes
 * more than 5 pixels in x from the down point, it asks the parent chain to stop intercepting
 * touches. It clears that request on up or cancel.
 */
package pl.nortalor.app.activity.fishery.details.bathymetry

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class DisallowParentSwipeOnItemTouchListener : RecyclerView.OnItemTouchListener {
    private var startPoint: Float = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when(e.action) {
            MotionEvent.ACTION_DOWN -> {
                startPoint = e.x
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(startPoint - e.x) > 5) {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                rv.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false never claims the gesture, so onTouchEvent is not called and the
        // RecyclerView still handles the scrolling itself.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // leave empty, required by os.
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // leave empty, required by os.
    }

}
