// Stand-in for the Mapbox Maps v11 gestures plugin: map click and long-click listeners, fired by MapView taps.
@file:JvmName("GesturesUtils")
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) { clickListeners += listener }

fun MapboxMap.removeOnMapClickListener(listener: OnMapClickListener) { clickListeners -= listener }

fun MapboxMap.addOnMapLongClickListener(listener: OnMapLongClickListener) { longClickListeners += listener }

fun MapboxMap.removeOnMapLongClickListener(listener: OnMapLongClickListener) { longClickListeners -= listener }
