/*
 * Finds water depth for a tapped point or for the device location from depth points held in an
 * R-tree. loadBathymetry or loadDepthPoints parses a CSV on the IO dispatcher into a tree and
 * posts it to rTree. Until then, onMapClick and onLocationChanged do nothing. Each lookup searches
 * a box around the position and hands the hits to interpolateDepth. Tap results go to
 * nearestDepth, and location fixes update depth and snappedLocation.
 */
package app.map

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.geo.createBounds
import app.geo.offsetLocation
import com.github.davidmoten.grumpy.core.Position
import com.github.davidmoten.rtree.Entry
import com.github.davidmoten.rtree.RTree
import com.github.davidmoten.rtree.geometry.Geometries
import com.github.davidmoten.rtree.geometry.Geometry
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.nortalor.app.service.room.entity.BathymetryItem
import timber.log.Timber
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.math.pow

class MapboxViewModel : ViewModel() {
    /**
     * When set, each location fix is shifted 25 m by offsetLocation using this level before the
     * lookup.
     */
    var zoomLevel: Int? = null
    private val rTree = MutableLiveData<RTree<Double, Geometry>>()
    val depth = MutableLiveData<Double>()
    val nearestDepth = MutableLiveData<Pair<Double, LatLng>?>()
    val snappedLocation = MutableLiveData<LatLng>()
    val selectedBathymetry = MutableLiveData<BathymetryItem>()

    private var mapMode:MapMode = MapMode.UNKNOWN

    fun updateDepthFromLocation(tree: RTree<Double, Geometry>?, location: Location) {
        var position = Position.create(location.longitude, location.latitude)
        zoomLevel?.let { level ->
            position = offsetLocation(position, meters = 25.0, zoomLevel = level)
            snappedLocation.value = LatLng(position.lat, position.lon)
        }

        val searchArea = createBounds(position, 0.02)
        // Collects the search results synchronously on the calling thread.
        val points: List<Entry<Double, Geometry>>? = tree?.search(searchArea)?.toList()?.toBlocking()?.first()
        Timber.d("size: ${points?.size}")
        // With no hits, depth keeps its previous value; updateDepthFromLatLng posts null instead.
        if (points != null && !points.isEmpty()) {
            depth.value = interpolateDepth(points, position)
        }
    }

    fun updateDepthFromLatLng(tree: RTree<Double, Geometry>?, latLng: LatLng) {
        var position = Position.create(latLng.longitude, latLng.latitude)

        val searchArea = createBounds(position, 0.02)
        val points: List<Entry<Double, Geometry>>? = tree?.search(searchArea)?.toList()?.toBlocking()?.first()
        Timber.d("size: ${points?.size}")
        if (points != null && !points.isEmpty()) {
            nearestDepth.value = Pair(interpolateDepth(points, position), latLng)
        } else {
            nearestDepth.value = null
        }
    }

    fun onMapClick(latLng: LatLng) {
        if (rTree.value != null) {
            updateDepthFromLatLng(rTree.value, latLng)
        }
    }

    fun onLocationChanged(location: Location) {
        if (rTree.value != null) {
            updateDepthFromLocation(rTree.value, location)
        }
    }

    fun loadBathymetry(bathymetryItem: BathymetryItem, fileDir: File) {
        selectedBathymetry.value = bathymetryItem
        bathymetryItem.depthCsvFile?.let {
            // Looked up under a depth subfolder of fileDir. A null depthCsvFile or a missing file
            // leaves rTree unchanged, though selectedBathymetry is still updated.
            val file = File(fileDir.path + "/depth", it)
            if (file.exists()) {
                loadDepthPoints(file)
            }
        }
    }

    fun loadDepthPoints(path: File) {
        viewModelScope.launch(Dispatchers.IO) {
            var fileInput: InputStream = FileInputStream(path)
            val reader = BufferedReader(InputStreamReader(fileInput))
            // RTree is immutable: add returns a new tree, so tree is reassigned for each stored
            // row.
            var tree: RTree<Double, Geometry> = RTree.create()
            var mLine: String? = null
            var lineNumber = 0
            try {
                while (reader.readLine().also { lineNumber++; mLine = it } != null) {
                    // the first line is the CSV header
                    if (lineNumber > 1) {
                        val data = mLine!!.split(",")
                        // Rows whose lat (column 3) or lon (column 4) is missing or not numeric
                        // are skipped.
                        val lat = data.getOrNull(3)?.toDoubleOrNull() ?: continue
                        val lon = data.getOrNull(4)?.toDoubleOrNull() ?: continue
                        // Column 1 is the quoted feature type. "Isobaths" rows are dropped, and
                        // "Major Contours" rows take their depth from column 5 (the row is skipped
                        // if it is absent). Every other type is stored at 0.0.
                        if (data[1] != "\"Isobaths\"") {
                            val depth =
                                    if (data[1] == "\"Major Contours\"") data.getOrNull(5)?.toDoubleOrNull() ?: continue
                                    else 0.0
                            // pointGeographic takes longitude first.
                            tree = tree.add(depth, Geometries.pointGeographic(lon, lat))
                        }
                    }
                }
                fileInput.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Posted from finally, so a read error still publishes the rows parsed so far.
                // postValue is used because this runs off the main thread.
                rTree.postValue(tree)
            }
        }
    }

    fun setMapMode(mode: MapMode) {
        mapMode = mode

    }

    fun interpolateDepth(points: List<Entry<Double, Geometry>>, position: Position): Double {
        /**
         * interpolates depth based on inverse distance weighting
         */
        return when {
            else -> {
                val searchArea = createBounds(position, 0.001)
                // Points inside the small 0.001 box around position count as exact hits, and their
                // depths are averaged plainly.
                val inside = points.filter { it.geometry().distance(searchArea) == 0.0 }
                if (inside.isNotEmpty()) return inside.map { it.value() }.average()
                // Otherwise each point is weighted by one over its squared distance to that box.
                // For example, depth 2 at distance d and depth 4 at 2d give (2/d² + 4/4d²) / (1/d²
                // + 1/4d²) = 3/1.25 = 2.4.
                val distanceSum = points.sumByDouble {
                    1 / it.geometry().distance(searchArea).pow(2)
                }
                points.sumByDouble { p ->
                    p.value() / p.geometry().distance(searchArea).pow(2)
                } / distanceSum
            }
        }
    }
}
