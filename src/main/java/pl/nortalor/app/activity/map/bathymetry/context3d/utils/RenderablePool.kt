package pl.nortalor.app.activity.map.bathymetry.context3d.utils

import com.badlogic.gdx.utils.Pool

import u4.h_2

internal class RenderablePool : Pool<h_2>() {
	override fun newObject(): h_2 {
		return h_2()
	}

	// Clears what the previous user of a pooled object left in it.
	override fun obtain(): h_2 {
		val renderable: h_2 = super.obtain()
		renderable.c = null
		renderable.b.c("", null, 0, 0, 0)
		renderable.e = null
		return renderable
	}
}
