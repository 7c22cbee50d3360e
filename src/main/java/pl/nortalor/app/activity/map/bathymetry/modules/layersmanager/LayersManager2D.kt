/*
 * Fills the layers bottom sheet with one row each for the isobaths, every raster layer, the
 * boundaries, the grid lines, the user track and the waypoints. Each row sets the layer's z-index
 * from the order in which rows are added, shows and toggles the layer's visibility, and passes a
 * reordered z-index back to the layer. The isobath and raster rows also get an opacity slider.
 * Reset calls attach again, which restores opacity to 1.0 and the z-indexes to their starting
 * order.
 */
package pl.nortalor.app.activity.map.bathymetry.modules.layersmanager

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import kotlin.math.pow
import maplayers.MapLayerKt
import pl.nortalor.app.R
import pl.nortalor.app.activity.map.bathymetry.context2d.BathymetryMapContext2D
import pl.nortalor.app.utils.Dimens as ScreenUnits

class LayersManager2D(
    private val mapContext2D: BathymetryMapContext2D,
    private val bottomSheet: LayersManagerBottomSheet
) {

    // Maps the slider fraction to alpha along a power curve with the given exponent
    private fun createAlphaSlider(context: Context, width: Int, gamma: Float = 1.0f, onAlpha: (alpha: Float) -> Unit): SeekBar{
        // Alpha is fraction raised to the power g, for example gamma 4 at half the slider gives
        // 0.5^4 = 0.0625. The floor keeps the exponent positive, so a zero gamma cannot turn every
        // position into alpha 1.
        val g = gamma.coerceAtLeast(0.0001f)
        return createSlider(context, width) {
            onAlpha(it.toDouble().pow(g.toDouble()).toFloat())
        }
    }

    private fun createSlider(context: Context, width: Int, onProgress: (percent: Float) -> Unit): SeekBar {
        val slider = SeekBar(context)
        // The slider has a fixed pixel width, no layout weight, and fills the row's height.
        slider.layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, 0f)
        // Set before the listener is attached, so it fires no callback. With the SeekBar default
        // max of 100, this matches the opacity of 1.0 set when the row is built.
        slider.progress = 100
        slider.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Gives a fraction of max, for example 50 of 100 gives 0.5. It fires for both user
                // and programmatic changes.
                onProgress(progress.toFloat().div(slider.max))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })
        return slider
    }

    /**
     * The first lambda configures the row when the sheet builds it; the second applies a z-index
     * from reordering, converted with toInt.
     */
    private fun addItem(name: String, layer: MapLayerKt, zIndex: Int, onItem: ((LayersManagerItem) -> Unit)? = null) {
        layer.setZIndex(zIndex)

        bottomSheet.addItem(name, { item ->

            item.setIsActive(layer.isVisible)

            item.setOnActivityChangeListener { isActive ->
                layer.isVisible = isActive
            }

            onItem?.invoke(item)

        }, { newZIndex ->
            layer.setZIndex(newZIndex.toInt())
        })
    }

    private fun addItem(stringRes: Int, layer: MapLayerKt, zIndex: Int, onItem: ((LayersManagerItem) -> Unit)? = null) =
        addItem(bottomSheet.context.getString(stringRes), layer, zIndex, onItem)

    fun attach(){
        // attach runs again on reset, so the sheet is disposed before rows are added back.
        bottomSheet.dispose()

        val width = ScreenUnits.dpToPx(150f)
        val context = bottomSheet.context

        val layers = mapContext2D.mapLayers

        // The post-increment numbers rows in the order added: isobaths get 0 and raster layers
        // follow. With two raster layers, boundaries get 3, the grid 4, the track 5 and the
        // waypoints 6.
        var nextZIndex = 0

        addItem(R.string.isobaths, layers.isobathsLayer, nextZIndex++) {
            it.isExpandable = true
            layers.isobathsLayer.setOpacity(1.0)
            // Uses gamma 4, so isobath opacity falls steeply as the slider moves down; raster
            // sliders use the default linear gamma of 1.
            it.addControl(
                R.string.alpha_channel,
                createAlphaSlider(context, width, 4.0f) { alpha ->
                    layers.isobathsLayer.setOpacity(alpha.toDouble())
                }
            )
        }

        for (rasLayer in layers.rasterLayers){
            addItem(rasLayer.layer.name, rasLayer, nextZIndex++){
                it.isExpandable = true
                rasLayer.setOpacity(1.0)
                it.addControl(
                    R.string.alpha_channel,
                    createAlphaSlider(context, width) { alpha ->
                        rasLayer.setOpacity(alpha.toDouble())
                    }
                )
            }
        }

        addItem(R.string.boundaries, layers.boundariesLayer, nextZIndex++)

        addItem(R.string.grid_25_75, layers.gridLinesLayer, nextZIndex++)

        addItem(R.string.track, layers.userTrackLayer, nextZIndex++)

        addItem(R.string.my_locations, layers.waypointsLayer, nextZIndex++)

        bottomSheet.invalidateList()
        // Redraws the layers after the rows change position, so reordered z-indexes appear on the
        // map.
        bottomSheet.addOnPositionChangedListener {
            layers.redraw()
        }
        bottomSheet.setOnResetClickListener {
            attach()
        }

        // Redraws once so the z-indexes set above take effect.
        layers.redraw()
    }
}
