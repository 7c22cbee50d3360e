/*
 * Defines a help dialog for the layers manager with a title and three help entries.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.layersmanager

import pl.nortalor.app.R
import pl.nortalor.app.view.dialog.HelpDialog

class LayersHelpDialog: HelpDialog() {
    init {
        configure {
            setTitle(R.string.layers)
            addItem(R.string.layers_manager_help_visibility)
            addItem(R.string.layers_manager_help_layer_props)
            addItem(R.string.layers_manager_help_dragndrop)
        }
    }
}
