package pl.nortalor.app.activity.map.bathymetry.context3d.utils

import com.badlogic.gdx.utils.FlushablePool

import com.badlogic.gdx.graphics.g3d.Renderable

internal class RenderablePool : FlushablePool<Renderable>() {
	override fun newObject(): Renderable {
		return Renderable()
	}

	// Clears what the previous user of a pooled object left in it.
	override fun obtain(): Renderable {
		val renderable: Renderable = super.obtain()
		renderable.material = null
		renderable.meshPart.set("", null, 0, 0, 0)
		renderable.shader = null
		return renderable
	}
}
