package pl.nortalor.app.activity.map.bathymetry.context3d.mesh

class Triangle(val v1: Vertex, val v2: Vertex, val v3: Vertex) {
  /**
   * Winding order decides the sign: v1, v2, v3 counter-clockwise when seen from a side gives a
   * normal pointing to that side. Degenerate triangles give a zero-length cross product.
   */
  val normal =
      v2.position
          .cpy()
          .sub(v1.position)
          .crs(
              v3.position
                  .cpy()
                  .sub(v1.position)) // Cross product of the two edges starting at v1 = Face normal.
          .nor()
}
