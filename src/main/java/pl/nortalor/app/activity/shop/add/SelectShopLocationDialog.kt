/*
 * Shows a map dialog where the user picks a shop location by panning the map under a fixed pin in
 * the middle, then hands the camera centre to the listener and closes. The init block passes the
 * device location, starting centre and title to the dialog config. All work that needs a live map
 * runs in the onMapReady callback. That callback centres the camera on the given point, or on the
 * first device location when none is given, then adds the layer, location and compass controls,
 * the pin and the save button over the map content.
 */
package pl.nortalor.app.activity.shop.add

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import geo.toPoint as toMapboxPoint
import androidx.core.content.ContextCompat as DrawableLoader
import geo.GeoPoint
import pl.nortalor.app.activity.base.DeviceLocation as LocationLiveData
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.map.controls.LayersControl
import pl.nortalor.app.activity.base.map.controls.MapControl
import pl.nortalor.app.activity.base.map.controls.MapControls
import pl.nortalor.app.utils.ext.observeOnce
import pl.nortalor.app.utils.ext.view.setImageTint
import pl.nortalor.app.view.controls.BaseButton
import pl.nortalor.app.view.dialog.MapDialog
import pl.nortalor.app.utils.Dimens as DimensionUtils

class SelectShopLocationDialog(
    point: GeoPoint?,
    deviceLocation: LocationLiveData,
    private val listener: (GeoPoint) -> Unit,
) : MapDialog() {

    init {
        mapConfig.deviceLocation(deviceLocation)
        mapConfig.onMapReady {
            if (point != null) {
                mapContext.moveCameraTo(point, zoom = 16.0)
            } else {
                // With no starting point, the camera stays put until a device location arrives,
                // and is then moved to it at zoom 16.
                mapContext.locationLiveData().observeOnce(viewLifecycleOwner) {
                    // GeoPoint takes latitude first, while Point.fromLngLat below takes longitude
                    // first, so the argument order differs between the two calls.
                    mapContext.moveCameraTo(GeoPoint(it.latitude, it.longitude), zoom = 16.0)
                }
            }

            val mapControls = MapControls(requireContext())
            mapControls.addControl(
                MapControls.Position.TOP_RIGHT,
                LayersControl(requireContext())
            ) {
                addLayer(R.string.layer_nortalor, "mapbox://styles/example/STYLE_ID")
                addLayer(R.string.layer_street, "mapbox://styles/mapbox/streets-v12")
                addLayer(R.string.layer_satellite, "mapbox://styles/mapbox/satellite-streets-v12")
                setOnClickListener {
                    // The dialog's mapContext is reached through the qualified this, because
                    // inside this block the receiver is the layers control.
                    showSelectMenu(this@SelectShopLocationDialog.mapContext, dialogBaseBinding.root)
                }
            }

            mapControls.addControl(
                MapControls.Position.BOTTOM_RIGHT,
                MapControl.getLocationControl(requireContext())
            ) {
                setOnClickListener {
                    // If no location has been received yet, the tap does nothing.
                    val location = mapContext.locationLiveData().value
                    if (location != null) {
                        val cameraOptionsBuilder = CameraOptions.Builder()
                            .center(Point.fromLngLat(location.longitude, location.latitude))
                        // This only zooms in, never out. At zoom 12 the camera eases to 15, while
                        // at zoom 17 it keeps 17 and only recentres.
                        if (mapContext.mapboxMap().cameraState.zoom <= 15.0) {
                            cameraOptionsBuilder.zoom(15.0)
                        }
                        mapContext.mapboxMap().easeTo(cameraOptionsBuilder.build())
                    }
                }
            }

            mapControls.addControl(
                MapControls.Position.BOTTOM_RIGHT,
                MapControl.getCompassControl(requireContext())
            ) {
                setOnClickListener {
                    mapContext.mapboxMap()
                        .easeTo(CameraOptions.Builder().bearing(0.0).build())
                }
                // The icon turns opposite to the map bearing so it keeps pointing north. For
                // example, a bearing of 30 degrees gives a rotation of -30.
                mapContext.mapboxMap().addOnCameraChangeListener {
                    rotation =
                        -mapContext.mapboxMap().cameraState.bearing.toFloat()
                }
            }

            content.addView(mapControls)

            val rippleDrawable = DrawableLoader.getDrawable(requireContext(), R.drawable.pin56)
            val rippleImageView = ImageView(requireContext())
            rippleImageView.setImageDrawable(rippleDrawable)
            rippleImageView.setImageTint(requireContext().getColor(R.color.orange))
            // One pixel size is used for both the width and height of the pin, and also for the
            // lift applied below.
            val size = DimensionUtils.dpToPx(30.0f)
            rippleImageView.layoutParams = FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.CENTER
            }
            // Lift the pin so its tip points at the map centre
            rippleImageView.translationY = -size / 2f

            val saveButton = BaseButton(requireContext())
            saveButton.setText(R.string.save_store_location)
            saveButton.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                bottomMargin = DimensionUtils.dpToPx(80.0f)
            }
            saveButton.setOnClickListener {
                // The camera centre is the spot under the pin's tip, so the saved point is
                // whatever the map shows at its centre when Save is tapped.
                val cameraOptionsBuilder = mapContext.mapboxMap().cameraState
                listener.invoke(
                    GeoPoint(
                        cameraOptionsBuilder.center.latitude(),
                        cameraOptionsBuilder.center.longitude()
                    )
                )
                dismiss()
            }
            content.addView(saveButton)
            // The pin is added last, so it draws above the controls and the button.
            content.addView(rippleImageView)
        }

        point?.let {
            // This sets the starting centre in the config before the map exists. The onMapReady
            // branch above also moves the camera to this same point at zoom 16.
            mapConfig.setCenter(it.toMapboxPoint())
        }

        configure {
            setTitle(R.string.select_store_location)
        }
    }

}
