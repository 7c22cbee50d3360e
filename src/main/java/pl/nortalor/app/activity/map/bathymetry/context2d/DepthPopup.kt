/*
 * Map popup that shows one depth value as text at a coordinate; setData moves it and formats the
 * depth with a localized format string.
 */
package pl.nortalor.app.activity.map.bathymetry.context2d

import android.widget.TextView
import pl.nortalor.app.R
import wm.MapContext
import wm.MapPopup

class DepthPopup(mapContext: MapContext) : MapPopup(mapContext) {

    private val depthText: TextView = TextView(context).also { rootView.addView(it) }

    fun setData(lat: Double, lng: Double, depth: Float) {
        setPosition(lat, lng)
        depthText.text = context.getString(R.string.depth_popup_format).format(depth)
    }
}
