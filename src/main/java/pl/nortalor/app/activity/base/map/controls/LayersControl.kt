/*
 * Lists map styles in a dropdown on a map control, and each added layer becomes a checkable item
 * that carries its style URI. showSelectMenu stores the map context and checks the item matching
 * the current style. Dismissing the menu clears that context again.
 */
package pl.nortalor.app.activity.base.map.controls

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import pl.nortalor.app.R
import pl.nortalor.app.view.controls.DropdownMenu
import pl.nortalor.app.view.controls.SelectMenu
import wm.MapContext

class LayersControl @JvmOverloads constructor(context:Context, attrs:AttributeSet?=null, defStyleAttr:Int=0)
    : MapControl(context,attrs,defStyleAttr){

    private val menu= LayersMenu()
    var mapContext:MapContext?=null

    init {
        setIcon(R.drawable.layers2)
        menu.popupWindow.setOnDismissListener { mapContext=null }
    }

    fun addLayer(label:Int, styleUri:String)
    {
        menu.addItem(label).apply {
            data=styleUri
            setIsCheckable(true)
            setOnItemClickListener {
                // After the menu is dismissed mapContext is null, so a click here changes nothing.
                mapContext?.setStyle(styleUri)
                true
            }
        }
    }

    fun showSelectMenu(mapContext: MapContext, view: View?=null)
    {
        this.mapContext=mapContext
        // This is an exact string match, so with no style loaded every item ends up unchecked.
        menu.items.forEach { it.setChecked(it.data==mapContext.style?.styleURI) }
        menu.show(anchor = view)
    }

    inner class LayersMenu: SelectMenu<String>(context, Gravity.TOP or Gravity.END,
        this@LayersControl,
        DropdownMenu.Position.END, DropdownMenu.Position.CENTER)
}
