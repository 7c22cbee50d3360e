package pl.nortalor.app.activity.map.bathymetry.context3d.mesh

import com.badlogic.gdx.graphics.g3d.utils.MeshBuilder
import pl.nortalor.app.utils.collection.DefaultMap

/** A mesh is a collection of vertices and surfaces composed of these vertices. */
class Mesh(private val triangles: List<Triangle>) {

  /**
   * Converts this Mesh to libGDX meshes. A new libGDX mesh is started whenever the cached vertices
   * would no longer fit into the 16-bit index range.
   */
  fun toLibGdxMesh(attributes: Int = 9, primitiveType: Int = 4): List<com.badlogic.gdx.graphics.Mesh> {
    // The attributes value is handed to MeshBuilder.begin as a vertex attribute mask and
    // primitiveType is the GL primitive constant, so both are libGDX flags, not counts.
    val builder = MeshBuilder().apply { begin(attributes.toLong(), primitiveType) }
    val built = mutableListOf<com.badlogic.gdx.graphics.Mesh>()

    // Each distinct Vertex gets built once per libGDX mesh and its index is reused by every
    // triangle sharing it, which depends on Vertex equality.
    val vtxCache = DefaultMap<Vertex, Short> { vtx -> builder.vertex(vtx.toVertexInfo()) }
    // Indices are only valid inside the mesh being built, so the cache must be cleared exactly
    // when a mesh is ended.
    fun floodCache() {
      vtxCache.clear()
      val mesh = builder.end()
      built.add(mesh)
      builder.begin(attributes.toLong(), primitiveType)
    }

    triangles.forEach {
      // Up to three new vertices may be added by the next triangle, so the check keeps the highest
      // index within the 16-bit range before any of them is added.
      if (vtxCache.size + 2 > 65535) floodCache()
      builder.triangle(vtxCache.getValue(it.v1), vtxCache.getValue(it.v2), vtxCache.getValue(it.v3))
    }
    // The last mesh is always ended and added, so an empty triangle list still yields one empty
    // mesh.
    built.add(builder.end())
    return built
  }
}
