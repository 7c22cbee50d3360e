/*
 * Draws a string with a bitmap font through the renderer's sprite batch, using its own model and
 * projection matrices so callers can place text in 3D space. DepthPickerEntity, for one, sets the
 * camera's combined matrix as the projection. drawBackground and drawText are open for subclasses,
 * but render calls only drawText and ends the batch afterwards.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.entity

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.math.Matrix4
import com.badlogic.gdx.utils.Align

import pl.nortalor.app.activity.map.bathymetry.context3d.Scene
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.core.Entity2D
import pl.nortalor.app.activity.map.bathymetry.context3d.entity.core.EntityRenderer

open class TextEntity(private val font: BitmapFont) : Entity2D() {
    constructor(filepath: String) : this(BitmapFont(Gdx.files.internal(filepath)))

    var text = ""
    val projection = Matrix4()
    val transform = Matrix4()

    var paddingTop = 0f
        fun setPadding(padding: Float) {
            paddingTop = padding
            paddingRight = padding
            paddingBottom = padding
            paddingLeft = padding
        }

    var paddingRight = 0f
        fun setPadding(
                paddingHorizontal: Float,
                paddingVertical: Float
        ) {
            paddingTop = paddingVertical
            paddingRight = paddingHorizontal
            paddingBottom = paddingVertical
            paddingLeft = paddingHorizontal
        }

    var paddingBottom = 0f
    var paddingLeft = 0f

    open fun drawBackground() {}

    open fun drawText(batch: SpriteBatch) {
        // Target width 0 with Align.center centres the text on x = 0 of the model matrix, with no
        // wrapping.
        font.draw(batch, text, 0f, 0f, 0, text.length, 0f, Align.center, false, null)
    }

    override fun render(renderer: EntityRenderer, scene: Scene) {
        renderer.bindSpriteBatch(modelMtx = transform, projMtx = projection).also { batch ->
            drawText(batch)
        }.end()
    }
}
