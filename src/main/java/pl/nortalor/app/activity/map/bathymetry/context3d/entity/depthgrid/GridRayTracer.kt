package pl.nortalor.app.activity.map.bathymetry.context3d.entity.depthgrid

import kotlin.math.floor

/**
 * Ray tracer for a grid.
 */
class GridRayTracer {

    private var _k: Float = 0f
    private lateinit var xAxis: AxisData
    private lateinit var yAxis: AxisData

    // Distance along the ray to the last crossed cell boundary
    val k: Float
        get() = _k

    class AxisData(cellSize: Float, origin: Float, dir: Float) {
        // Index of the current cell plus one
        var t: Int
        // Step of t when a cell boundary is crossed
        val dt: Int
        // Distance along the ray to the next cell boundary on this axis
        var dk: Float
        // Distance along the ray between two cell boundaries on this axis
        val ddk: Float

        init {
            val delta = cellSize
            // Cell index plus one: origin 2.5 with cell size 1 gives t = 3, cell 2.
            t = (floor(origin / delta) + 1).toInt()

            // A zero direction takes the negative branch and gets a positive infinite dk so that
            // axis never wins a step.
            if (dir > 0) {
                dt = 1
                // The next boundary is the upper edge of the current cell
                dk = (t * delta - origin) / dir
            } else {
                dt = -1
                // The next boundary is the lower edge of the current cell
                dk = if (dir == 0f) Float.POSITIVE_INFINITY else ((t - 1) * delta - origin) / dir
            }
            // Always positive, since dt and dir share a sign: cell size 2 with dir -0.5 gives 4.
            ddk = dt * delta / dir
        }
    }

    fun begin(origin_x: Float, origin_y: Float, dir_x: Float, dir_y: Float, cell_size: Float) {
        _k = 0f
        xAxis = AxisData(cell_size, origin_x, dir_x)
        yAxis = AxisData(cell_size, origin_y, dir_y)
    }

    fun getCellPos(): Pair<Int, Int> {
        return Pair(xAxis.t - 1, yAxis.t - 1)
    }

    fun step() {
        val dk: Float
        // Advance whichever axis reaches its boundary first; on a tie the y axis moves.
        if (xAxis.dk < yAxis.dk) {
            dk = xAxis.dk
            xAxis.t += xAxis.dt
            xAxis.dk = xAxis.ddk
            // The other axis's distance shrinks by the ground covered, so both stay measured from
            // the current k.
            yAxis.dk -= dk
        } else {
            dk = yAxis.dk
            yAxis.t += yAxis.dt
            yAxis.dk = yAxis.ddk
            xAxis.dk -= dk
        }
        _k += dk
    }

}
