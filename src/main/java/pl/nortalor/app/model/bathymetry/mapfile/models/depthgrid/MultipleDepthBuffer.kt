/*
 * Stores a full grid of float depths row by row in a heap FloatBuffer and tracks the smallest and
 * largest value written so far.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid

import java.nio.FloatBuffer
import kotlin.math.max
import kotlin.math.min

class MultipleDepthBuffer(width:Int, height:Int): DepthBuffer(width, height){

    private val buffer: FloatBuffer = FloatBuffer.allocate(width * height)
    /**
     * Example: 128 by 128 floats take 65536 bytes; the product is computed in Int before widening.
     */
    override fun getAllocatedMemory(): Long = (width * height * Float.SIZE_BYTES).toLong()
    private var _maxDepth:Float = 0.0f
        get() { return field;}
        set(value) {field = value;}
    /**
     * Both extremes start at 0, so the reported minimum is never above 0 and the maximum never
     * below 0.
     */
    private var _minDepth:Float = 0.0f
    get() { return field;}
    set(value) {field = value;}

    private fun getIndex(x: Int, y: Int): Int {
        var x = x
        var y = y
        // Negative coordinates wrap once from the far edge, so x = -1 is the last column.
        if (x < 0) x += width
        if (y < 0) y += height

        return y * width + x
    }

    override fun getMaxDepth(): Float
        { return _maxDepth }
    override fun getMinDepth(): Float
        { return _minDepth }

    operator fun set(x: Int, y: Int, depth: Float) {
        setDepthAt(x, y, depth);
    }

    fun setDepthAt(x: Int, y: Int, depth: Float) {
        // Absolute put and get leave the buffer position unchanged.
        buffer.put(getIndex(x, y), depth)
        _minDepth = min(_minDepth, depth);
        _maxDepth = max(_maxDepth, depth);
    }

    override fun toArray(): FloatArray {
        // Returns the buffer's backing array, so later writes show through it.
        return buffer.array();
    }

    override fun getDepthAt(x: Int, y: Int): Float {
        return buffer.get(getIndex(x, y));
    }

    override fun getDepthAt(ix: Int): Float {
        return buffer.get(ix);
    }
}
