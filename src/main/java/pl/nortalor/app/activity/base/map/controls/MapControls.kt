/*
 * Overlays map buttons on a transparent ConstraintLayout inflated from a binding that has one slot
 * layout per Position. addControl appends a control to its slot's GapLayout, runs an optional
 * setup block on it and returns it. Whole slots can be hidden or shown.
 */
package pl.nortalor.app.activity.base.map.controls

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pl.nortalor.app.databinding.MapControlsBinding
import pl.nortalor.core.view.GapLayout

open class MapControls : ConstraintLayout {

    enum class Position{
        TOP_LEFT,TOP_RIGHT,BOTTOM_RIGHT
    }

    private var binding= MapControlsBinding.inflate(LayoutInflater.from(context),this,true)
    private val slots= mapOf<Position,GapLayout>(
        Position.TOP_LEFT to binding.topLeftSlot,
        Position.TOP_RIGHT to binding.topRightSlot,
        Position.BOTTOM_RIGHT to binding.bottomRightSlot)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?=null, defStyle:Int=0):
            super(context,attrs,defStyle){
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun <T:MapControl> addControl(position: Position, control:T, block: (T.()->Unit)?=null) = control.also {
        // Every Position has an entry in slots, so the assertion holds, and the block runs only
        // after the control is attached.
        slots[position]!!.addView(it)
        if (block!=null) block(it)
    }

    fun addIconControl(position: Position, iconResId:Int, block:((MapControl)->Unit)?=null)
    = addControl(position,MapControl(context).apply { setIcon(iconResId) }, block)

    fun hideSlot(slot:Position)
    {
        // GONE, unlike INVISIBLE, also frees the slot's layout space.
        slots[slot]?.visibility= GONE
    }

    fun showSlot(slot:Position)
    {
        slots[slot]?.visibility= VISIBLE
    }
}
