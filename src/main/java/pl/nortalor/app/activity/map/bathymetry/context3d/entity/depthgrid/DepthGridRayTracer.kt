package pl.nortalor.app.activity.map.bathymetry.context3d.entity.depthgrid

import com.badlogic.gdx.math.Vector3
import pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid.DepthGridDao
import pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid.DepthGridTile

class DepthGridRayTracer(private val grid: DepthGridDao) {

    /**
     * Casts a ray into the scene.
     * @param pos Origin of the ray in scene coordinates.
     * @param dir Direction of the ray.
     * @param heightScale Multiplier for the depth value in the grid.
     */
    fun cast(pos: Vector3, dir: Vector3, heightScale: Float): Vector3? {
        // A ray starting above the water surface must point downwards; it then starts just above the surface
        val start = if (pos.z > 0 && dir.z >= 0) {
            return null
        } else if (pos.z > 0) {
            // Moves the start onto the plane 0.001 above the surface; dir.p is negative here, so k
            // is positive, e.g. pos.p = 5, dir.p = -2 gives k = 2.4995.
            val k = (0.001f - pos.z) / dir.z
            pos.cpy().add(dir.cpy().scl(k))
        } else {
            pos.cpy()
        }

        // First, travel the ray in 2d to find the tile that we might collide with
        val gridTraverser = GridRayTracer()
        gridTraverser.begin(start.x, start.y, dir.x, dir.y, grid.tileWorldSize.toFloat())

        var prev = start.cpy()

        // Visits at most 100 tiles, so a ray that never hits terrain still ends.
        for (i in 0 until 100) {
            val (x, y) = gridTraverser.getCellPos()
            if (x < 0 || x >= grid.cols || y < 0 || y >= grid.rows) break // We are not on a valid tile any more
            // A tile without min/max depth ends the whole cast rather than being skipped.
            val minMax = grid.getTileMinMaxDepth(x, y) ?: return null // No depth data for this tile

            // Step before sampling so curr is the point where the ray leaves tile (x, y);
            // prev..curr is the segment inside it.
            gridTraverser.step()

            val curr = start.cpy().add(dir.cpy().scl(gridTraverser.k))
            // Depths are positive downward and heights negative, so the largest depth gives the
            // lowest level: depth 10 with scale 2 gives -20.
            val maxWaterLevel = -heightScale * minMax.second
            val minWaterLevel = -heightScale * minMax.first

            // Both ends of the segment on one side of the tile's whole height range means no
            // crossing is possible inside it.
            if ((prev.z > minWaterLevel && curr.z > minWaterLevel)) {
                // We are above any possible terrain
                // => don't bother tracing the ray in this tile any more
            } else if ((prev.z < maxWaterLevel && curr.z < maxWaterLevel)) {
                // We are below any possible terrain
                // => don't bother tracing the ray in this tile any more
            } else {
                // We are in a tile that we might intersect with, so trace the ray through that tile
                val tile = grid.getTileAt(x, y)
                if (tile != null) {
                    // Copies are passed because the inner cast writes into start's fields.
                    val point = cast(prev.cpy(), dir.cpy(), tile, heightScale)
                    if (point != null) {
                        return point
                    }
                }
            }

            // Only reached on a miss; the next tile's segment starts where this one ended.
            prev = curr
        }

        return null
    }

    /**
     * Casts a ray through an individual tile.
     * @param start Starting point of the ray.
     * @param dir Direction of the ray.
     * @param heightScale Multiplier for the depth value in the grid.
     * @return The ray/terrain intersection point in world coordinates or null if the tile was not hit.
     */
    private fun cast(start: Vector3, dir: Vector3, tile: DepthGridTile, heightScale: Float): Vector3? {
        // Tile-local origin; the inner trace works in tile coordinates and adds this back on
        // return.
        val offsetX = (tile.col * grid.tileWorldSize).toFloat()
        val offsetY = (tile.row * grid.tileWorldSize).toFloat()

        val epsilon = 1E-4f // To deal with floating point issues
        val maxOffset = tile.epsg3857BBox.width.toFloat()
        // Pulling back by epsilon and clamping keeps an entry point on the tile edge from landing
        // in the neighbouring cell or outside.
        start.x = (start.x - offsetX - epsilon).coerceIn(0f, maxOffset)
        start.y = (start.y - offsetY - epsilon).coerceIn(0f, maxOffset)

        val gridTraverser = GridRayTracer()
        gridTraverser.begin(start.x, start.y, dir.x, dir.y, tile.cellSize)

        // d() copy; start is reused below as the fixed origin for every step.
        var current = start.cpy()
        var end = current
        var waterLevel = 0f

        while (true) {
            if (current.x !in 0f..maxOffset) return null
            if (current.y !in 0f..maxOffset) return null

            val (x, y) = gridTraverser.getCellPos()
            if (x < 0 || x >= tile.depthBuffer.width || y < 0 || y >= tile.depthBuffer.height) return null
            gridTraverser.step()
            // gridTraverser.k is measured from start, so end is always recomputed from start
            // rather than accumulated.
            end = start.cpy().add(dir.cpy().scl(gridTraverser.k))

            waterLevel = -1 * heightScale * tile.depthBuffer.get(x, y)
            // Walk on while the whole segment stays above this cell's surface; the first cell
            // where it does not is the hit.
            if (current.z > waterLevel && end.z > waterLevel) {
                current = end
            } else {
                break
            }
        }

        // Both branches return the same point: the cell's entry position at that cell's water
        // level.
        return if (current.z < waterLevel && end.z < waterLevel) {
            return Vector3(current.x + offsetX, current.y + offsetY, waterLevel)
        } else {
            return Vector3(current.x + offsetX, current.y + offsetY, waterLevel)
        }
    }

}
