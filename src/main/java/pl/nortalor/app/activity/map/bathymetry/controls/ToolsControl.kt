/*
 * A settings-icon map control that opens a dropdown of tool actions for the bathymetry map. Each
 * item's click handler reaches the hosting activity's map context and then moves the camera, opens
 * a module dialog or bottom sheet, or toggles a scene flag. Work that depends on the view mode is
 * wrapped in asContext2D or asContext3D blocks. Every handler returns true.
 */
package pl.nortalor.app.activity.map.bathymetry.controls

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.easeTo
import geo.GeoProjection
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.map.controls.MapControl
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.activity.map.bathymetry.dialogs.IsobathsStepDialog
import pl.nortalor.app.view.controls.DropdownMenu
import pl.nortalor.app.view.controls.SelectMenu

class ToolsControl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): MapControl(context, attrs, defStyleAttr) {
    /**
     * Built once when the control is constructed, and its items are added as the menu's properties
     * initialize.
     */
    val menu = MapToolsMenu()

    init {
        setIcon(R.drawable.settings)
        setOnClickListener { menu.show() }
    }

    inner class MapToolsMenu : SelectMenu<Any>(this@ToolsControl.context, Gravity.END or Gravity.TOP, this@ToolsControl, DropdownMenu.Position.END, DropdownMenu.Position.CENTER) {
        val showDeepestPointItem = addItem(R.string.map_show_deepest_point, R.drawable.depth).apply {
            setOnItemClickListener {
                // The same deepest point feeds both the 2D camera move and the 3D camera move
                // below.
                val deepestPoint = bmapContext.mapFile.maxDepthPoint
                bmapContext.asContext2D {
                    mapboxMap.easeTo(CameraOptions.Builder()
                        .center(Point.fromLngLat(deepestPoint.longitude, deepestPoint.latitude))
                        .zoom(18.0)
                        .build())

                    // The popup shows the stored depth plus the current offset, so a stored depth
                    // of 12.0 with an offset of 0.5 shows 12.5.
                    val depth = deepestPoint.depth + bmapContext.modules.depthOffsetModule.getDepthOffset()
                    depthPopup.apply {
                        depthPopup.setData(deepestPoint.latitude, deepestPoint.longitude, depth.toFloat())
                    }.show()
                }
                bmapContext.asContext3D {
                    // The pair is swapped into scene axes: the second value minus the box's minY
                    // becomes scene X, and the first minus minX becomes scene Z. For example, a
                    // first value of 2000 with minX 1500 gives a scene Z of 500.
                    val (x, z) = GeoProjection.toEpsg3857(deepestPoint.latitude, deepestPoint.longitude)

                    // scene coordinates are relative to the depth grid's bounding box
                    scene.cameraManager.moveTo(com.badlogic.gdx.math.Vector3(
                        (z.toFloat() - mapFile.depthGrid.epsg3857BBox.minY.toFloat()),
                        0f,
                        (x.toFloat() - mapFile.depthGrid.epsg3857BBox.minX.toFloat())
                    ))
                }
                true
            }
        }

        val changeWaterLevelItem = addItem(R.string.map_change_offset, R.drawable.water_level_offset).apply {
            setOnItemClickListener {
                bmapContext.modules.depthOffsetModule.showDialog()
                true
            }
        }

        /**
         * Opens the range circles bottom sheet and then enables the module.
         */
        val depthPickerItem = addItem(R.string.map_depth_picker, R.drawable.radar).apply {
            setOnItemClickListener {
                bmapContext.modules.rangeCirclesModule.showBottomSheet()
                bmapContext.modules.rangeCirclesModule.enable()
                true
            }
        }

        val changeIsobathsStepItem = addItem(R.string.map_set_isobaths_density, R.drawable.isobaths_step).apply {
            setOnItemClickListener {
                bmapContext.asContext2D {
                    // The dialog gets the 2D context as its owner and is shown with the menu
                    // item's context.
                    IsobathsStepDialog(this).show(this@apply.context)

                }
                true
            }
        }

        val headingLineItem = addItem(R.string.map_heading_line, R.drawable.near_me).apply {
            setOnItemClickListener {
                bmapContext.modules.headingLineModule.showBottomSheet()
                bmapContext.modules.headingLineModule.enable()
                true
            }
        }

        val changeMapStyleItem = addItem(R.string.map_change_color_palette, R.drawable.palette).apply {
            setOnItemClickListener {
                bmapContext.modules.mapStyleSelectModule.showDialog()
                true
            }
        }

        val changeColorInterpolationItem = addItem(R.string.map_change_color_interpolation, R.drawable.tune).apply {
            setOnItemClickListener {
                bmapContext.modules.colorCurveModule.showBottomSheet()
                true
            }
        }

        val debugModeItem = addItem(R.string.map_debug_mode, R.drawable.terminal).apply {
            setIsCheckable(true)
            setOnItemClickListener {
                bmapContext.asContext3D {
                    // isChecked is read before the toggle on the next line, so the debug overlay's
                    // visibility always matches the new checked state.
                    scene.debugData.isVisible = !isChecked
                }
                setChecked(!isChecked)
                true
            }
        }

        /**
         * Re-evaluated on every access. It throws ClassCastException unless the menu is hosted in
         * a BathymetryMapActivity.
         */
        private val bmapContext get() = (context as BathymetryMapActivity).bathymetryMapContext
    }
}
