package pl.nortalor.app.activity.map.bathymetry.context3d.utils

import com.badlogic.gdx.Gdx as i_2

import com.badlogic.gdx.graphics.g3d.Model as f_2

import com.badlogic.gdx.graphics.g3d.loader.ObjLoader as h_2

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
		val cylinderObj = i_2.files.internal("libgdx/models/primitives/$s")
		return h_2().loadModel(cylinderObj, true)
	}
}
