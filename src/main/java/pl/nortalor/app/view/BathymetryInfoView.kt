/*
 * Inflates the bathymetry info layout into itself and makes its two link text views, when tapped,
 * open the pages held by the two link listeners.
 */
package pl.nortalor.app.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import pl.nortalor.app.R

class BathymetryInfoView
@JvmOverloads
constructor(context: Context) : LinearLayout(context) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.bathymetry_info_view, this)
        val tv = view.findViewById<TextView>(R.id.link1)
        val tv2 = view.findViewById<TextView>(R.id.link2)
        tv.setOnClickListener(MapsGuideLinkListener(context))
        tv2.setOnClickListener(MapsSenseLinkListener(context))
    }

}
