package pl.nortalor.app.activity.map.bathymetry.context3d.utils

import m4.i_2

import u4.f_2

import x4.h_2

internal object PrimitiveModels {
	val cylinder: f_2
		get() = getPrimitiveMesh("cylinder.obj")

	val cone: f_2
		get() = getPrimitiveMesh("cone.obj")

	/**
	 * A fresh model is loaded on every property read; callers that keep the result avoid reloading
	 * the file.
	 */
	private fun getPrimitiveMesh(s: String): f_2 {
		val cylinderObj = i_2.e.a("libgdx/models/primitives/$s")
		return h_2().n(cylinderObj, true)
	}
}
