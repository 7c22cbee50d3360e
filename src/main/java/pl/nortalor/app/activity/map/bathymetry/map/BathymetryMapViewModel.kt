package pl.nortalor.app.activity.map.bathymetry.map

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.math.pow
import pl.nortalor.app.model.map.DepthPoint
import timber.log.Timber

class BathymetryMapViewModel : ViewModel() {

    val calculatedDepth = MutableLiveData<Double>()

    /**
     * Function calls calculation of depth if anything is null then it wont do calculation
     */
    fun calculateDepth(
        allDepthPoints: List<DepthPoint>?,
        latLng: Location?,
    ) {
        Timber.d("Start sorting")
        // The full list is sorted on every location update. With a null location every sort key is
        // null, so the original order is kept.
        val sortedPoints =
            allDepthPoints?.sortedBy { latLng?.distanceTo(it) }

        // Fewer than three points gives a shorter list. An empty list leads to 0/0 in the average,
        // which posts NaN.
        val threeClosest = sortedPoints?.take(3)

        Timber.d("Sorted")
        if (threeClosest != null && latLng != null) {
            Timber.d("Not null")
            calculatedDepth.postValue(weightedAverage(threeClosest, latLng))
        }
    }


    /**
     * Function to calculate depth from the closest points.
     * Depths are averaged with weights inversely proportional to the squared distance,
     * a1,a2,a3 represents depth
     *
     * A = (a1/ (D(x,Q)^2) + a2/ (D(x,Q)^2) + a3/ (D(x,Q)^2)) / (1/ (D(x,Q)^2) + 1/ (D(x,Q)^2) + 1/ (D(x,Q)^2))
     *
     * @param [triangle] list contains 3 closest points calculated from provided location
     * @param [point] location for which depth should be calculated
     */
    private fun weightedAverage(
        triangle: List<DepthPoint>,
        point: Location,
    ): Double {

        // Example with inverse-square weights: depths of 2 m at 10 m and 4 m at 20 m give
        // (0.02+0.01)/(0.01+0.0025) = 2.4 m.
        val divider = triangle.sumOf { 1 / (point.distanceTo(it)).pow(2.0) }

        val numerator = triangle.sumOf { it.depth / (point.distanceTo(it)).pow(2.0) }

        return numerator / divider
    }

}
