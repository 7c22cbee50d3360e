/*
 * Shows a map control whose pointer icon is rotated to the given azimuth, which is applied
 * directly as the view's rotation in degrees.
 */
package pl.nortalor.app.activity.base.map.controls

import android.content.Context
import android.util.AttributeSet
import pl.nortalor.app.R

open class CompassControl @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0) : MapControl(context,attrs,defStyleAttr) {

    private val icon=setIcon(R.drawable.compass_pointer)

    fun setAzimuth(azimuth:Float)
    {
        icon.rotation=azimuth
    }

}
