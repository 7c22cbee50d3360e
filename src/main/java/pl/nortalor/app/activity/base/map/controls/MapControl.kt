/*
 * Builds the standard map button: a 45 dp white tile with a 1 dp black stroke and 8 dp padding
 * that holds a single child, either an icon or a text. setIcon and setText each remove the current
 * child, add the new view and return it so callers can style it further. The companion factories
 * rely on that return value to produce tinted icon buttons.
 */
package pl.nortalor.app.activity.base.map.controls

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.nortalor.app.utils.Dimens as DisplayUnits
import pl.nortalor.app.R
import pl.nortalor.app.utils.ext.view.setImageTint
import pl.nortalor.core.view.RoundedCornersLayout

open class MapControl : RoundedCornersLayout {

    companion object{
        fun getControl(context: Context, imageResId: Int, imageTintColor: Int=Color.BLACK): MapControl {
            return MapControl(context).apply {
                // The tint goes to the returned ImageView, not to the tile, and is black unless a
                // color is given.
                setIcon(imageResId).setImageTint(imageTintColor)
            }
        }

        fun getLocationControl(context: Context): MapControl {
            return getControl(context,R.drawable.my_location)
        }

        fun getInfoControl(context: Context): MapControl {
            return getControl(context,R.drawable.info_white)
        }

        fun getBackControl(context: Context): MapControl {
            return getControl(context,R.drawable.back)
        }

        fun getCompassControl(context:Context): CompassControl {
            return CompassControl(context)
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs:AttributeSet?=null, defStyleAttr:Int=0) : super(context,attrs,defStyleAttr)
    {
        // Layout params are set in the constructor, so every control is 45 by 45 dp before it is
        // added to a parent.
        layoutParams= ConstraintLayout.LayoutParams(DisplayUnits.dp(45f), DisplayUnits.dp(45f))
        fillColor=Color.WHITE
        strokeColor=Color.BLACK
        strokeWidth=DisplayUnits.dp(1f)
        DisplayUnits.dp(8f).let{setPadding(it,it,it,it)}
        cornerRadius=Int.MAX_VALUE
    }


    /**
     * A new params object is built on each call, so no two children share one.
     */
    private fun getCenterLayoutParams(): ViewGroup.LayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
        leftToLeft=ConstraintLayout.LayoutParams.PARENT_ID
        rightToRight=ConstraintLayout.LayoutParams.PARENT_ID
        topToTop=ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom=ConstraintLayout.LayoutParams.PARENT_ID
    }

    /**
     * The non-null assertion throws if the resource yields no drawable.
     */
    fun setIcon(resId:Int) = setIcon(context.getDrawable(resId)!!)
    fun setText(text:String) = TextView(context).apply {
        // Inside apply, removeAllViews and addView resolve to this control, not the TextView, so
        // the old child is dropped before the new one is attached.
        removeAllViews()
        this.text=text
        layoutParams=getCenterLayoutParams()
        addView(this)
    }
    fun setIcon(icon: Drawable) = ImageView(context).apply {
        removeAllViews()
        setImageDrawable(icon)
        layoutParams=getCenterLayoutParams()
        addView(this)
    }
}
