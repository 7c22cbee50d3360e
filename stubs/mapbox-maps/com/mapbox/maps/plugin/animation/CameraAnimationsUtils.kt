// Stand-in for the Mapbox Maps v11 camera animations plugin: moves the camera at once (nothing is animated).
@file:JvmName("CameraAnimationsUtils")
package com.mapbox.maps.plugin.animation

import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

fun MapboxMap.easeTo(cameraOptions: CameraOptions): Cancelable {
    setCamera(cameraOptions)
    return Cancelable {}
}

fun MapboxMap.flyTo(cameraOptions: CameraOptions): Cancelable = easeTo(cameraOptions)
