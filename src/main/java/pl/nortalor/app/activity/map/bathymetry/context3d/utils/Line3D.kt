package pl.nortalor.app.activity.map.bathymetry.context3d.utils

import com.badlogic.gdx.math.Matrix4

import f5.d_2

import i5.k_2

import kotlin.math.acos

import t4.b_2

import u4.c_2
import u4.f_2
import u4.g_2

internal class Line3D private constructor(model: f_2) : g_2(model) {

	companion object {
		fun create(color: b_2): Line3D {
			val meshBuilder = f5.b_2()
			// position-only vertices, drawn as lines (primitive type 1)
			meshBuilder.b(1L, 1);
			meshBuilder.m(
				0f, 0f, 0f,
				0f, 0f, 1f
			)
			val mesh = meshBuilder.e()

			val material = c_2(v4.b_2.o(color))
			val modelBuilder = d_2()
			modelBuilder.a()
			modelBuilder.g("line", mesh, 1, material)
			val line: f_2 = modelBuilder.b()!!
			return Line3D(line)
		}
	}

	// Turns the unit line along +Z so it runs from a to b and stretches it to their distance.
	fun setPosition(a: k_2, b: k_2) {
		// The unit line points along +Z, so rotating that axis onto the direction and scaling Z by
		// the length maps it onto a..b.
		val delta = b.d().A(a)
		val length = delta.j()
		val dir = delta.r()
		val base = k_2(0f, 0f, 1f)
		val dot = base.g(dir)
		// If a and b coincide the length is zero and the direction cannot be normalised; if the
		// direction is exactly +Z or -Z the cross product below is zero.
		val angle = acos(dot)

		val rotAxis = base.f(dir).r()

		// Order matters: translate to a, then rotate, then stretch Z, so the stretch acts along
		// the line before it is turned.
		transform.v(Matrix4())
			.J(a)
			.l(rotAxis, Math.toDegrees(angle.toDouble()).toFloat())
			.o(1f, 1f, length);
	}
}
