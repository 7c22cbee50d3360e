/*
 * Loads depth contour lines from a SQLite file into isobaths and draws them as one Mapbox line
 * layer. loadIsobaths fills isobaths in a coroutine while loading is true. addIsobathLayers turns
 * whatever list isobaths holds at that moment into a GeoJSON source and layer, so it gives the new
 * contours only once loading is false again. Each lake loader starts a load and then posts a reset
 * event and a camera move through LiveData for the view to act on.
 */
package app.map

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.geo.PolylineDecoder
import app.map.IsobathsIds.layerId as ISOBATHS_LAYER
import app.map.IsobathsIds.sourceId
import app.ui.base.BaseViewModel
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import kotlinx.coroutines.launch
import java.io.File

class BathymetryMapViewModel(val fileDir: File) : BaseViewModel() {
    /**
     * True from the start of loadIsobaths until isobaths has been replaced.
     */
    val loading: ObservableBoolean = ObservableBoolean(false)
    val resetSignal: MutableLiveData<Event<Any?>> = MutableLiveData()
    val cameraUpdate: MutableLiveData<Event<CameraUpdate>> = MutableLiveData()
    /**
     * Pairs of depth and contour line, kept in ascending depth order as read. Each load replaces
     * the whole list; it is never edited in place.
     */
    var isobaths: List<Pair<Float, LineString>> = listOf()

    fun loadIsobaths(fileName: String) {
        loading.set(true)
        viewModelScope.launch {
            // Opened read-only at fileName inside fileDir.
            val db: SQLiteDatabase = SQLiteDatabase.openDatabase(
                    File(fileDir, fileName).path,
                    null,
                    SQLiteDatabase.OPEN_READONLY)
            val cursor: Cursor = db.rawQuery("SELECT * FROM isobaths order by depth ASC", arrayOf())
            val lineStrings = mutableListOf<Pair<Float, LineString>>()
            var i = 0
            while (cursor.moveToNext()) {
                if (i % 1 == 0) {
                    // Column 1 holds the depth and column 2 an encoded polyline. A null depth
                    // becomes 0f, and a null polyline is decoded from an empty string.
                    val depth = if (cursor.isNull(1)) null else cursor.getFloat(1)
                    val geoJSONPolyline: String? = if (cursor.isNull(2)) null else cursor.getString(2)
                    val decodePolyline = PolylineDecoder.instance.decodePolyline(geoJSONPolyline ?: "")
                    // Decoded points carry latitude and longitude, while GeoJSON points take
                    // longitude first, hence the order in Point.fromLngLat.
                    val lintStr = LineString.fromLngLats(decodePolyline.map { Point.fromLngLat(it.longitude, it.latitude) })
                    lineStrings.add(Pair(depth ?: 0f, lintStr))
                }
                i++
            }
            db.close()
            // Assigned only after every row is read, so readers see either the old list or the
            // complete new one.
            isobaths = lineStrings
            loading.set(false)
        }
    }

    fun loadDadajMap() {
        loadIsobaths("dadaj.sqlite")
        // The reset and the camera move are posted right after the load starts, placing the camera
        // over the lake at zoom 12.
        resetSignal.value = Event(null)
        cameraUpdate.value = Event(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(
                com.mapbox.mapboxsdk.geometry.LatLng(53.86908, 20.88110), 12.0))
    }

    fun loadSmiloMap() {
        loadIsobaths("smilo.sqlite")
        resetSignal.value = Event(null)
        cameraUpdate.value = Event(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(
                com.mapbox.mapboxsdk.geometry.LatLng(53.345, 17.544), 12.0))
    }

    fun setSatelliteStyle(mapboxMap: MapboxMap) {
        // Setting a style drops the sources and layers added to the previous one, so
        // addIsobathLayers has to run again on the new style.
        mapboxMap.setStyle("mapbox://styles/mapbox/satellite-streets-v11")
    }

    fun addIsobathLayers(style: Style) {
        // Any existing layer and then its source are removed first (a source in use by a layer
        // cannot be removed), so this can run again after new isobaths load without a
        // duplicate-id clash.
        style.getLayer(ISOBATHS_LAYER)?.let { style.removeLayer(it) }
        style.getSource(sourceId)?.let { style.removeSource(it) }
        // Only each pair's line goes into a feature; depth is not attached, so every contour gets
        // the same styling.
        style.addSource(GeoJsonSource(sourceId, FeatureCollection.fromFeatures(isobaths.map {
            Feature.fromGeometry(it.second)
        })))
        val layer: LineLayer = LineLayer(ISOBATHS_LAYER, sourceId)
        layer.setProperties(PropertyFactory.lineWidth(0.7f),
                PropertyFactory.lineColor(Color.parseColor("#dddddd")),
                PropertyFactory.lineOpacity(Expression.interpolate(Expression.exponential(0.1f), Expression.zoom(),
                        Expression.stop(1f, 0.01f),
                        Expression.stop(10f, 0.02f),
                        Expression.stop(19f, 0.4f)
                )),
                PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                PropertyFactory.lineRoundLimit(2.5f)
        )
        style.addLayer(layer)
    }
}
