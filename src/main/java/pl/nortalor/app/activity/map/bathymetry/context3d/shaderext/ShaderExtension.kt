/*
 * Contract for a shader extension: source text for a marker line, an init step that receives the
 * program, and a begin step that receives the scene.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.shaderext

import com.badlogic.gdx.graphics.glutils.ShaderProgram
import pl.nortalor.app.activity.map.bathymetry.context3d.Scene

/** Code put into a shader's source at its include point, with the uniforms it sets. */
interface ShaderExtension {
    val includeName: String

    /** The line of the host shader replaced by this extension's code. */
    val includeString: String get() = "#include <$includeName>"

    fun injectInto(shaderCode: String): String

    fun init(program: ShaderProgram)

    fun begin(scene: Scene)
}
