/*
 * Estimates water depth at the device's position from bathymetry points in a CSV file.
 * setBathymetryItem publishes the item and loads its CSV into an R-tree on the IO dispatcher. Once
 * the tree is posted, each newLocation call searches nearby points and posts an inverse-distance
 * weighted depth. A direction set through newDirection shifts the probed point, which is then
 * published in depthPoint.
 */
package pl.nortalor.app.activity.map

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.davidmoten.grumpy.core.Position
import com.github.davidmoten.rtree.Entry
import com.github.davidmoten.rtree.RTree
import com.github.davidmoten.rtree.geometry.Geometries
import com.github.davidmoten.rtree.geometry.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import pl.nortalor.app.service.room.entity.BathymetryItem
import pl.nortalor.app.utils.map.createBounds
import pl.nortalor.app.utils.map.newLocation
import timber.log.Timber

class MapboxViewModel: ViewModel() {

    private var mapMode: MapMode = MapMode.UNKNOWN

    /**
     * Stays null until a CSV load finishes, and newLocation does nothing before then.
     */
    private val depthPoints: MutableLiveData<RTree<Double, Point>> = MutableLiveData()
    val depth: MutableLiveData<Double> = MutableLiveData()
    val depthPoint: MutableLiveData<LatLng> = MutableLiveData()
    private var direction: Int? = null
    val bathymetryItem: MutableLiveData<BathymetryItem?> = MutableLiveData()

    fun setMapMode(mapMode: MapMode) {
        this.mapMode = mapMode
    }

    fun newLocation(location: Location) {
        if (depthPoints.value != null) {
            calculateDepth(depthPoints.value, location)
        }
    }

    private fun calculateDepth(points: RTree<Double, Point>?, location: Location) {
        var loc = Position.create(location.longitude, location.latitude)
        direction?.let {
            // With a direction set, depth is estimated at a point shifted by newLocation(25.0,
            // direction) from the fix, not at the fix itself.
            loc = Position.create(loc.lon, loc.lat).newLocation(25.0, it)
            depthPoint.postValue(LatLng(loc.lon, loc.lat))
        }
        val data = points?.let { geoPoints ->
            geoPoints.search(loc.createBounds(0.02)).toList().toBlocking().single()
        }
        Timber.v("size: ${data?.size}")
        data?.let { d ->
            if (d.isNotEmpty()) {
                depth.postValue(weightedAverage(d, loc))
            }
        }
    }

    private fun weightedAverage(data: List<Entry<Double, Point>>, loc: Position): Double {
        val point = loc.createBounds(0.001)
        // Entries inside the tiny box around loc have zero distance and would divide by zero
        // below, so they are averaged plainly instead.
        val inside = data.filter { it.geometry().distance(point) == 0.0 }
        if (inside.isNotEmpty()) return inside.map { it.value() }.average()
        // Inverse-distance weighting with power 2: values 2 and 6 at distances 1 and 2 get weights
        // 1 and 0.25, giving (2 + 1.5) / 1.25 = 2.8.
        var a = 0.0
        var b = 0.0
        data.forEach {
            b += (1 / it.geometry().distance(point).pow(2))
        }
        data.forEach {
            a += (it.value() / it.geometry().distance(point).pow(2))
        }
        return a / b
    }

    private fun loadDepthPoints(file: File) {
        viewModelScope.async(Dispatchers.IO) {
            // RTree.add returns a new tree, so each insert reassigns tree.
            var tree: RTree<Double, Point> = RTree.create()
            val fis = FileInputStream(file)
            val reader = BufferedReader(InputStreamReader(fis))

            var line: String?
            var i = 0
            try {
                while (true) {
                    i++
                    line = reader.readLine()
                    if (line == null) {
                        fis.close()
                        break
                    }
                    // the first line is the CSV header
                    if (i > 1) {

                        val lineElements = line.split(",")
                        // Rows without a numeric latitude in column 3 or longitude in column 4 are
                        // skipped.
                        val lat = lineElements.getOrNull(3)?.toDoubleOrNull() ?: continue
                        val lon = lineElements.getOrNull(4)?.toDoubleOrNull() ?: continue
                        if (lineElements[1] == "\"Isobaths\"")
                            continue
                        // Major Contours rows take depth from column 5 and are skipped if it isn't
                        // numeric. Every other non-Isobaths row adds depth 0.0, which still counts
                        // in the average.
                        tree = tree.add(
                            if (lineElements[1] == "\"Major Contours\"") lineElements.getOrNull(5)?.toDoubleOrNull() ?: continue else 0.0,
                            Geometries.pointGeographic(lon, lat)
                        )
                    }
                }

            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Posted in finally, so an IOException still publishes the points read so far.
                depthPoints.postValue(tree)
            }
        }
    }

    fun newDirection(direction: Int?) {
        this.direction = direction
    }

    fun setBathymetryItem(bathymetryItem: BathymetryItem, fileDir: File) {
        this.bathymetryItem.postValue(bathymetryItem)
        // With no CSV name, or no such file under fileDir/depth, the existing depth points stay in
        // place.
        bathymetryItem.depthCsvFile?.let { depthCsvFile ->
            val file = File(fileDir.path + "/depth", depthCsvFile)
            if (file.exists())
                loadDepthPoints(file)
        }
    }
}
