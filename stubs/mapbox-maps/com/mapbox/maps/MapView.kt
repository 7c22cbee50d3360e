// Stand-in for Mapbox Maps v11 MapView: a plain FrameLayout that holds the MapboxMap and the view annotations
// and draws no map; a tap or a long press on it reaches the map click / long-click listeners.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mapboxMap = MapboxMap(this)
    val viewAnnotationManager = ViewAnnotationManager(this)

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true
        override fun onSingleTapUp(e: MotionEvent) = mapboxMap.dispatchClick(at(e), false)
        override fun onLongPress(e: MotionEvent) {
            mapboxMap.dispatchClick(at(e), true)
        }
    })

    private fun at(e: MotionEvent) = ScreenCoordinate(e.x.toDouble(), e.y.toDouble())

    override fun onTouchEvent(event: MotionEvent) = gestures.onTouchEvent(event) || super.onTouchEvent(event)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewAnnotationManager.placeAll()
    }

    /**
     * These do nothing here; in Mapbox they start, stop and release the map's rendering.
     */
    fun onStart() {}
    fun onStop() {}
    fun onLowMemory() {}
    fun onDestroy() {}
}
