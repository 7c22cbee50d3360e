/*
 * Binds a list of BathymetryMapDto values to BathymetryMapVariantItem rows and highlights the
 * selected one. setMaps and selectMap each replace state and redraw every row. onBindViewHolder
 * then fills each row, marks it selected by comparing ids, wires clicks to the OnMapClickListener,
 * and finally passes the row to the optional bind listener.
 */
package pl.nortalor.app.activity.fishery.details.bathymetry

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.nortalor.app.api.bathymetry.BathymetryMapDto

class BathymetryMapVariantsAdapter constructor(
    private var onClickListener: OnMapClickListener
) : RecyclerView.Adapter<BathymetryMapVariantsAdapter.ViewHolder>() {

    private val maps: MutableList<BathymetryMapDto> = mutableListOf()
    /**
     * Null means no row is highlighted. Matching is by id, so a different instance with the same
     * id still counts as selected.
     */
    private var selectedMap: BathymetryMapDto? = null

    private var onBindListener: ((item: BathymetryMapVariantItem) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setMaps(maps: List<BathymetryMapDto>) {
        // Items are copied into the adapter's own list, so later changes to the caller's list are
        // not seen until setMaps is called again.
        this.maps.clear()
        this.maps.addAll(maps)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectMap(map: BathymetryMapDto) {
        selectedMap = map
        notifyDataSetChanged()
    }

    fun setOnBindViewListener(onBindListener: (item: BathymetryMapVariantItem) -> Unit) {
        this.onBindListener = onBindListener
    }
    override fun getItemCount(): Int {
        return maps.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(BathymetryMapVariantItem(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val map = maps[position]

        holder.item.apply {
            setMap(map)
            setIsSelected(selectedMap.let { it != null && map.id == it.id })
            setOnClickListener { onClickListener.onClick(map) }
        }.run {
            // This runs on every bind, after the row is fully set up, so the listener sees the
            // final data and selection state.
            onBindListener?.invoke(this)
        }
    }

    fun interface OnMapClickListener {
        fun onClick(map: BathymetryMapDto)
    }

    inner class ViewHolder(val item: BathymetryMapVariantItem) :
        RecyclerView.ViewHolder(item)
}
