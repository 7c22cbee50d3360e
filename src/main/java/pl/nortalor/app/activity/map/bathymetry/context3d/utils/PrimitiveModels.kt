/*
 * Loads cylinder and cone models from OBJ files in internal assets, with V coordinates flipped;
 * each property read parses the file again and returns a new Model.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.utils

import com.badlogic.gdx.Gdx

import com.badlogic.gdx.graphics.g3d.Model

import com.badlogic.gdx.graphics.g3d.loader.ObjLoader

internal object PrimitiveModels {
	val cylinder: Model
		get() = getPrimitiveMesh("cylinder.obj")

	val cone: Model
		get() = getPrimitiveMesh("cone.obj")

	private fun getPrimitiveMesh(s: String): Model {
		val cylinderObj = Gdx.files.internal("libgdx/models/primitives/$s")
		return ObjLoader().loadModel(cylinderObj, true)
	}
}
