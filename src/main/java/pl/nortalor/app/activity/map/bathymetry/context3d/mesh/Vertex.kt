/*
 * Holds a position and a normal, zero by default, and converts both into libGDX vertex data.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.mesh

import com.badlogic.gdx.graphics.g3d.utils.MeshPartBuilder.VertexInfo
import com.badlogic.gdx.math.Vector3

class Vertex(val position: Vector3, val normal: Vector3 = Vector3()) {
  fun toVertexInfo() = VertexInfo().setPos(position).setNor(normal)
}
