/*
 * Builds a colored line model that runs one unit along +Z from the origin, and places an instance
 * between two points by rewriting its transform. Instances come only from create, since the
 * constructor is private.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.utils

import com.badlogic.gdx.math.Matrix4

import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder

import com.badlogic.gdx.math.Vector3

import kotlin.math.acos

import com.badlogic.gdx.graphics.Color

import com.badlogic.gdx.graphics.g3d.Material
import com.badlogic.gdx.graphics.g3d.Model
import com.badlogic.gdx.graphics.g3d.ModelInstance

internal class Line3D private constructor(model: Model) : ModelInstance(model) {

	companion object {
		fun create(color: Color): Line3D {
			val meshBuilder = com.badlogic.gdx.graphics.g3d.utils.MeshBuilder()
			// position-only vertices, drawn as lines (primitive type 1)
			meshBuilder.begin(1L, 1);
			meshBuilder.line(
				0f, 0f, 0f,
				0f, 0f, 1f
			)
			val mesh = meshBuilder.end()

			val material = Material(com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute.createDiffuse(color))
			val modelBuilder = ModelBuilder()
			modelBuilder.begin()
			modelBuilder.part("line", mesh, 1, material)
			val line: Model = modelBuilder.end()!!
			return Line3D(line)
		}
	}

	// Turns the unit line along +Z so it runs from a to b and stretches it to their distance.
	fun setPosition(a: Vector3, b: Vector3) {
		// b is copied so the caller's vector is not changed; length must be read before nor, which
		// normalizes delta in place and returns it.
		val delta = b.cpy().sub(a)
		val length = delta.len()
		val dir = delta.nor()
		val base = Vector3(0f, 0f, 1f)
		val dot = base.dot(dir)
		val angle = acos(dot)

		val rotAxis = base.crs(dir).nor()

		// Vertices are scaled first, then rotated, then translated. Example: a=(0,0,0) and
		// b=(0,3,0) give length 3 and a 90° angle about (-1,0,0), so the end (0,0,1) becomes
		// (0,0,3) and then (0,3,0).
		transform.set(Matrix4())
			.translate(a)
			.rotate(rotAxis, Math.toDegrees(angle.toDouble()).toFloat())
			.scale(1f, 1f, length);
	}
}
