/*
 * Ties a Scene to the libGDX lifecycle: create calls the callback and draws once, render draws
 * each frame, dispose frees the scene.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d

import com.badlogic.gdx.ApplicationAdapter

class Map3DAdapter(
    private val onCreateListener: () -> Unit
) : ApplicationAdapter() {
    val scene = Scene()

    override fun create() {
        onCreateListener()
        scene.render()
    }

    override fun dispose() {
        scene.dispose()
    }

    override fun render() {
        scene.render()
    }
}
