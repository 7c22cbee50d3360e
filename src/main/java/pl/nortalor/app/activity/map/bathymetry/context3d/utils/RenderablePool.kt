package pl.nortalor.app.activity.map.bathymetry.context3d.utils

import com.badlogic.gdx.utils.FlushablePool

import com.badlogic.gdx.graphics.g3d.Renderable as h_2

internal class RenderablePool : FlushablePool<h_2>() {
	override fun newObject(): h_2 {
		return h_2()
	}

	// Clears what the previous user of a pooled object left in it.
	override fun obtain(): h_2 {
		val renderable: h_2 = super.obtain()
		renderable.material = null
		renderable.meshPart.set("", null, 0, 0, 0)
		renderable.shader = null
		return renderable
	}
}
