/*
 * Lists the raster layers of one bathymetry map, preceded by an entry for the map itself at
 * position 0, and tracks which entry is selected. Position p shows layer p - 1, while position 0
 * has no layer and counts as selected when selectedLayerId is null. Clicking an unselected entry
 * updates the selection, rebinds all rows and notifies the listener with the map and layer, which
 * is null for the base entry.
 */
package pl.nortalor.app.activity.fishery.details.bathymetry

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.api.bathymetry.BathymetryMapDto
import pl.nortalor.app.api.bathymetry.BathymetryMapRasterLayerDto

class BathymetryMapLayersAdapter(
    private val onClickListener: OnClickListener,
) : RecyclerView.Adapter<BathymetryMapLayersAdapter.ViewHolder>() {
    private var map: BathymetryMapDto? = null
    /**
     * Null selects the base map entry; any other value highlights only a layer with that id.
     */
    private var selectedLayerId: Int? = null

    private fun getRasterLayers(): List<BathymetryMapRasterLayerDto>? {
        return map?.fileMetadata?.rasterLayers
    }

    override fun getItemCount(): Int {
        val layers = getRasterLayers()
        val isAnyLayerAvailable = layers?.isNotEmpty() == true
        // For example, 3 layers give 4 rows; no map, no metadata or an empty layer list gives 0
        // rows, hiding the base entry too.
        return if (isAnyLayerAvailable) layers.size + 1 else 0
    }

    fun selectLayer(layerId: Int?) {
        selectedLayerId = layerId
        notifyDataSetChanged()
    }

    fun setMap(map: BathymetryMapDto) {
        this.map = map
        // -1 is not null, so after a new map the base entry is unselected and a layer is
        // highlighted only if its id is -1.
        this.selectedLayerId = -1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = BathymetryMapLayerItem(parent.context)
        return ViewHolder(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val map = this.map
        val layers = getRasterLayers()
        if (map != null && layers != null) {
            val selected = selectedLayerId
            // At position 0 the index is -1, so getOrNull returns null and the row becomes the
            // base map entry.
            val layer = layers.getOrNull(position - 1)
            val isSelected = if (layer == null) {
                selected == null
            } else {
                layer.id == selected
            }

            holder.item.setData(map, layer)
            holder.item.setIsSelected(isSelected)
            // The listener reads selectedLayerId at click time rather than the value captured at
            // bind time, so clicking the already selected entry does nothing.
            holder.item.setOnClickListener {
                val isNotSelected = if (layer == null) {
                    selectedLayerId != null
                } else {
                    layer.id != selectedLayerId
                }

                if (isNotSelected) {
                    // selectLayer calls notifyDataSetChanged, so every row's border is redrawn
                    // before the listener runs.
                    selectLayer(layer?.id)
                    onClickListener.onClick(map, layer)
                }
            }
        }
    }

    fun interface OnClickListener {
        fun onClick(map: BathymetryMapDto, layer: BathymetryMapRasterLayerDto?)
    }

    inner class ViewHolder(val item: BathymetryMapLayerItem) : RecyclerView.ViewHolder(item)
}
