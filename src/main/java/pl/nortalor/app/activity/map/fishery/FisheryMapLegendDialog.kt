/*
 * A help dialog that explains what the map's marker icons mean. Its title and close button are set
 * once, when the dialog is created. Each show method then adds icon-and-text rows for one kind of
 * map content, so a caller can combine legends.
 */
package pl.nortalor.app.activity.map.fishery

import pl.nortalor.app.R
import pl.nortalor.app.view.dialog.HelpDialog

class FisheryMapLegendDialog : HelpDialog() {
    init {
        configure {
            setTitle(R.string.map_help_info_title)
            setPrimaryButton(R.string.close) { dismiss() }
        }
    }

    fun showBathymetryMapsLegend() {
        addItem(R.drawable.marker_orange_bathymetry_big, R.string.map_help_info_bathymetry_map)
    }

    /**
     * Blue marks lakes and rivers. Grey, orange and green mark lakes with no fishing, with a
     * permit for sale, and with an active permit.
     */
    fun showFisheriesLegend() {
        addItem(R.drawable.marker_blue_lake_big, R.string.map_help_info_lake)
        addItem(R.drawable.marker_blue_river_big, R.string.map_help_info_river)
        addItem(R.drawable.marker_grey_lake_big, R.string.map_help_info_no_fishing)
        addItem(R.drawable.marker_orange_lake_big, R.string.map_help_info_can_buy_permit)
        addItem(R.drawable.marker_green_lake_big, R.string.map_help_info_active_permit)
    }

    fun showShopsLegend() {
        addItem(R.drawable.marker_blue_big, R.string.help_store_open)
        addItem(R.drawable.marker_grey_big, R.string.help_store_closed)
    }
}
