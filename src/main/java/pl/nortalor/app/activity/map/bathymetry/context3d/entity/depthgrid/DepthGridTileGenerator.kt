/*
 * Turns a depth grid tile into a triangle mesh: run widens the tile's depth buffer with samples
 * from its right, bottom and bottom-right neighbours, hands the flattened buffer to the native
 * processTile for triangulation within maxError, then turns the returned index triples into
 * vertices and passes the mesh to resultCallback. Vertex positions put buffer rows on the X axis,
 * negated depth on Y and buffer columns on Z. The native library is loaded when the companion
 * object initialises, which has to happen before processTile can be called.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.entity.depthgrid

import com.badlogic.gdx.math.Vector3
import pl.nortalor.app.activity.map.bathymetry.context3d.mesh.Mesh
import pl.nortalor.app.activity.map.bathymetry.context3d.mesh.Triangle
import pl.nortalor.app.activity.map.bathymetry.context3d.mesh.Vertex
import pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid.DepthBuffer
import pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid.DepthGridTile
import pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid.MultipleDepthBuffer
import pl.nortalor.app.utils.collection.DefaultMap
import kotlin.math.abs

/**
 * Builds meshes for depth grid tiles using a native triangulation of the depth data.
 */
class DepthGridTileGenerator(private val resultCallback: (result: MeshData) -> Unit) {

    /**
     * Result handed to the callback; maxError is the value given to run, passed through unchanged.
     */
    data class MeshData(
        val tile: DepthGridTile,
        val mesh: Mesh,
        val maxError: Float
    )

    companion object {
        init {
            System.loadLibrary("model3d")
        }
    }

    /**
     * Returns the tile's own buffer when neither the right nor the bottom neighbour exists, even
     * if a bottom-right one does; otherwise copies it into a buffer one cell wider for a right
     * neighbour and one cell taller for a bottom neighbour, e.g. a 64-wide tile with only a right
     * neighbour gives 65 by 64, so the mesh reaches the neighbour's first samples and adjacent
     * tiles meet without a gap.
     */
    private fun getDepthBuffer(tile: DepthGridTile): DepthBuffer {
        val w = tile.grid
        val size = tile.depthBuffer.width
        val rightNeighbor = w.getTileAt(tile.col + 1, tile.row)?.depthBuffer
        val bottomNeighbor = w.getTileAt(tile.col, tile.row + 1)?.depthBuffer
        val bottomRightNeighbor = w.getTileAt(tile.col + 1, tile.row + 1)?.depthBuffer

        if (rightNeighbor == null && bottomNeighbor == null) {
            return tile.depthBuffer
        } else {
            val multiDepthBuffer = MultipleDepthBuffer(
                size + (if (rightNeighbor != null) 1 else 0),
                size + (if (bottomNeighbor != null) 1 else 0)
            )

            // Width is used for both loop ranges, so the copy assumes a square tile.
            for (x in 0 until size) {
                for (y in 0 until size) {
                    multiDepthBuffer[x, y] = tile.depthBuffer[x, y]
                }
            }

            if (rightNeighbor != null) {
                for (x in 0 until size) {
                    // The neighbour's first column fills the extra column addressed with index -1.
                    multiDepthBuffer[-1, x] = rightNeighbor[0, x]
                }
            }

            if (bottomNeighbor != null) {
                for (x in 0 until size) {
                    multiDepthBuffer[x, -1] = bottomNeighbor[x, 0]
                }
            }

            if (bottomRightNeighbor != null) {
                // The corner sample is copied only when the bottom-right tile exists.
                multiDepthBuffer[-1, -1] = bottomRightNeighbor[0, 0]
            }

            return multiDepthBuffer
        }
    }

    /**
     * Creates fresh vertices for every triangle corner, so no vertex is shared and each takes its
     * own triangle's face normal, negated; corners within 0.1 of the surface at y = 0 get a
     * straight-up normal instead so flat surface areas shade evenly.
     */
    private fun getFlatShadingMesh(tile: DepthGridTile, depthBuffer: DepthBuffer, indices: IntArray, maxError: Float): MeshData {
        val trianglesCount = indices.size / 3
        val triangles = ArrayList<Triangle>()

        fun getVertex(vertexIdx: Int): Vertex {
            // Flat vertex index to buffer cell, row-major: with width 65, index 131 gives column
            // 1, row 2.
            val bufferX = vertexIdx % depthBuffer.width
            val bufferY = vertexIdx / depthBuffer.width

            val x = bufferX * tile.cellSize
            val z = bufferY * tile.cellSize
            val y = -1 * depthBuffer.getDepthAt(vertexIdx)
            // Components are swapped so the row distance lands on X and the column distance on Z,
            // matching the offsets DepthGridTileModel applies.
            return Vertex(Vector3(z, y, x))
        }

        for (i in 0 until trianglesCount) {
            val v0 = getVertex(indices[i * 3 + 0])
            val v1 = getVertex(indices[i * 3 + 1])
            val v2 = getVertex(indices[i * 3 + 2])
            val t = Triangle(v0, v1, v2)

            val unscaledNormal = t.normal
            val flatShadingEpsilon = 0.1f

            val normal = unscaledNormal.cpy().scl(-1f)
            val planeNormal = Vector3(0f, 1f, 0f)

            v0.normal.set(
                if (abs(v0.position.y) <= flatShadingEpsilon) {
                    planeNormal
                } else {
                    normal
                }
            )

            v1.normal.set(
                if (abs(v1.position.y) <= flatShadingEpsilon) {
                    planeNormal
                } else {
                    normal
                }
            )

            v2.normal.set(
                if (abs(v2.position.y) <= flatShadingEpsilon) {
                    planeNormal
                } else {
                    normal
                }
            )

            triangles.add(t)
        }

        return MeshData(tile, Mesh(triangles), maxError)
    }

    /**
     * Unlike the flat variant, vertices are cached per buffer index so triangles share them, and
     * each vertex deeper than 0.1 gets the normalised sum of the normals of all triangles touching
     * it, negated, which smooths shading across faces.
     */
    private fun getSmoothShadingMesh(tile: DepthGridTile, depthBuffer: DepthBuffer, indices: IntArray, maxError: Float): MeshData {
        val vertices = DefaultMap<Int, Vertex> { vertexIdx ->
            val bufferX = vertexIdx % depthBuffer.width
            val bufferY = vertexIdx / depthBuffer.width

            val x = bufferX * tile.cellSize
            val z = bufferY * tile.cellSize
            val y = -1 * depthBuffer.getDepthAt(vertexIdx)
            Vertex(Vector3(z, y, x))
        }

        // Records every triangle that uses each vertex index, for the normal averaging below.
        val vertexIdxToTriangleMap = DefaultMap<Int, ArrayList<Triangle>> { ArrayList() }

        val trianglesCount = indices.size / 3
        val triangles = ArrayList<Triangle>()

        for (i in 0 until trianglesCount) {
            val vIdx0 = indices[i * 3 + 0]
            val vIdx1 = indices[i * 3 + 1]
            val vIdx2 = indices[i * 3 + 2]

            val v0 = vertices[vIdx0] as Vertex
            val v1 = vertices[vIdx1] as Vertex
            val v2 = vertices[vIdx2] as Vertex
            val t = Triangle(v0, v1, v2)

            (vertexIdxToTriangleMap[vIdx0] as ArrayList<Triangle>).add(t)
            (vertexIdxToTriangleMap[vIdx1] as ArrayList<Triangle>).add(t)
            (vertexIdxToTriangleMap[vIdx2] as ArrayList<Triangle>).add(t)
            triangles.add(t)
        }

        for ((vertexIdx, vertex) in vertices) {
            val flatShadingEpsilon = 0.1f

            if (abs((vertex as Vertex).position.y) <= flatShadingEpsilon) {
                vertex.normal.set(0f, 1f, 0f) // Y up vector
            } else {
                val normalSum = Vector3()
                for (t in (vertexIdxToTriangleMap[vertexIdx] as ArrayList<Triangle>)) {
                    val unscaledNormal = t.normal
                    normalSum.add(unscaledNormal)
                }
                vertex.normal.set(normalSum.nor().scl(-1f))
            }
        }

        return MeshData(tile, Mesh(triangles), maxError)
    }

    /**
     * Triangulates the depth data of [tile] and invokes [resultCallback] with the resulting mesh.
     */
    fun run(tile: DepthGridTile, maxError: Float) {
        val depthBuffer = getDepthBuffer(tile)
        // Indices come back as triples, each one triangle over cells of the widened buffer, which
        // is why the same buffer goes to the mesh builder.
        val triangulationIndices = processTile(
            depthBuffer.width, depthBuffer.height, depthBuffer.toArray(), maxError
        )

        val result = getFlatShadingMesh(tile, depthBuffer, triangulationIndices, maxError)
        // The callback runs on the calling thread before run returns.
        resultCallback(result)
    }

    /**
     * npts is the buffer flattened by toArray; sizeX and sizeY give its width and height.
     */
    private external fun processTile(sizeX: Int, sizeY: Int, npts: FloatArray, maxError: Float): IntArray
    external fun nativeTest(): String

}
