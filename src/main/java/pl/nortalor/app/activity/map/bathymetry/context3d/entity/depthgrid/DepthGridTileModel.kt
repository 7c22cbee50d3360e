/*
 * Wraps a tile mesh as a libGDX ModelInstance placed at its tile's position in the scene, with
 * depth stretched by a height scale. get converts the mesh into libGDX meshes, counts their
 * vertices, records the untransformed bounding box and then sets the offsets and the scale;
 * setHeightScale rebuilds the transform and the world-space box from those offsets, so they must
 * be set first.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.entity.depthgrid

import com.badlogic.gdx.math.Matrix4
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder
import com.badlogic.gdx.math.collision.BoundingBox
import com.badlogic.gdx.graphics.Mesh
import com.badlogic.gdx.graphics.g3d.Material
import com.badlogic.gdx.graphics.g3d.Model
import com.badlogic.gdx.graphics.g3d.ModelInstance

/**
 * Model instance of a single depth grid tile.
 */
class DepthGridTileModel private constructor(
    model: Model,
    val verticesCount: Int
) : ModelInstance(model) {
    private val modelSpaceBbox = BoundingBox()

    var worldSpaceBbox = BoundingBox()
        private set

    private var offsetX = 0f
    private var offsetY = 0f

    /**
     * @param heightScale Multiplier for the depth value in the grid.
     */
    fun setHeightScale(heightScale: Float) {
        // Scaling touches only Y and the translation has no Y, so the order does not shift the
        // tile; offsetY goes on X and offsetX on Z, matching the swapped vertex layout.
        val matrix = Matrix4().scale(1f, heightScale, 1f).translate(offsetY, 0f, offsetX)
        transform.set(matrix)
        worldSpaceBbox = BoundingBox(modelSpaceBbox).mul(matrix)
    }

    companion object {
        private fun getModel(parts: List<Mesh>): Model {
            val material = Material()
            val modelBuilder = ModelBuilder()
            modelBuilder.begin()
            parts.forEachIndexed { idx, meshPart ->
                modelBuilder.part("tile_$idx", meshPart, 4, material) // 4 = GL_TRIANGLES
            }
            return modelBuilder.end()
        }

        operator fun get(meshData: DepthGridTileGenerator.MeshData, heightScale: Float): DepthGridTileModel {
            val tile = meshData.tile

            var verticesCount = 0
            val parts = meshData.mesh.toLibGdxMesh()
            for (part in parts) {
                verticesCount += part.numVertices
            }

            val model = getModel(parts)
            val result = DepthGridTileModel(model, verticesCount)
            // Computed before any transform is set, so it stays in model space and setHeightScale
            // can rescale it on every call.
            result.calculateBoundingBox(result.modelSpaceBbox)

            // E.g. column 3 of 64-cell tiles with cellSize 2 gives offset 384.
            result.offsetX = (tile.col * tile.depthBuffer.width * tile.cellSize).toFloat()
            result.offsetY = (tile.row * tile.depthBuffer.height * tile.cellSize).toFloat()
            result.setHeightScale(heightScale)
            return result
        }
    }
}
