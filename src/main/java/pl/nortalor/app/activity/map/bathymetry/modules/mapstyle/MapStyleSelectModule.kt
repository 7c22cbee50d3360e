/*
 * Keeps the map context and activity from initialize until dispose, and uses them to open a dialog
 * listing the default styles. Choosing a row sets the context's style and closes the dialog. The
 * current style's row is checked when the dialog is built.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.mapstyle

import pl.nortalor.app.R
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapContext
import pl.nortalor.app.activity.map.bathymetry.modules.BathymetryMapModule
import pl.nortalor.app.databinding.ItemMapStyleBinding
import pl.nortalor.app.model.bathymetry.defaultMapStyles
import pl.nortalor.app.view.dialog.BaseDialog

/** Lets the user pick the map style (colour palette and isobath look) of the map. */
class MapStyleSelectModule : BathymetryMapModule, BathymetryMapModule.WithDialog {
    /**
     * Nullable so that dispose can drop the references. showDialog does nothing before initialize
     * or after dispose.
     */
    private var bmapContext: BathymetryMapContext? = null
    private var activity: BathymetryMapActivity? = null
    private var dialog: MapStyleDialog? = null

    override fun initialize(context: BathymetryMapContext, activity: BathymetryMapActivity) {
        bmapContext = context
        this.activity = activity
    }

    override fun dispose() {
        hideDialog()
        bmapContext = null
        activity = null
    }

    override fun showDialog() {
        val context = bmapContext ?: return
        // The stored dialog is what hideDialog and dispose close later.
        dialog = MapStyleDialog(context).also { it.show(activity) }
    }

    override fun hideDialog() {
        // Dismisses only while attached, so hiding before showing or after closing does nothing.
        dialog?.takeIf { it.isAdded }?.dismiss()
        dialog = null
    }

    class MapStyleDialog(private val bmapContext: BathymetryMapContext) : BaseDialog<MapStyleDialog>() {
        init {
            configure {
                setTitle(R.string.map_change_color_palette)
                // One row per style; tapping the row or its name both select the style.
                defaultMapStyles.forEach { style ->
                    val item = ItemMapStyleBinding.inflate(layoutInflater)
                    item.paletteBar.palette = style.palette
                    item.styleName.text = style.name
                    // Compared by id at build time. With no current style, no row is checked.
                    item.styleName.isChecked = bmapContext.mapStyle.value?.id == style.id
                    item.root.setOnClickListener { select(style) }
                    item.styleName.setOnClickListener { select(style) }
                    addContent(item.root)
                }
                setSecondaryButton(R.string.close, onClick = { it.dismiss() })
            }
        }

        private fun select(style: pl.nortalor.app.model.bathymetry.MapStyle) {
            // The new style goes to the context first, then the dialog closes.
            bmapContext.setMapStyle(style)
            dismiss()
        }
    }
}
