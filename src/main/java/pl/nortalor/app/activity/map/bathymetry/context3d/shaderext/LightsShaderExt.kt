/*
 * Splices the lights GLSL into a shader at its include marker; in this class init and begin have
 * empty bodies. DirLightUniform ties one directional light's direction and colour to the program
 * it writes to. Its setUniforms turns the direction into view space and then uploads it along with
 * the colour's RGB.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.shaderext

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.badlogic.gdx.math.Matrix3
import com.badlogic.gdx.math.Matrix4
import com.badlogic.gdx.math.Vector3
import pl.nortalor.app.activity.map.bathymetry.context3d.Scene
import pl.nortalor.app.utils.getRGBAColor

class LightsShaderExt() : BaseShaderExtension() {

    class DirLightUniform(
        private val program: ShaderProgram,
        dirLocName: String,
        colorLocName: String
    ) {

        /**
         * Both locations are fetched once, when the object is constructed, from the program passed
         * in.
         */
        private val dirLoc: Int = this.program.fetchUniformLocation(dirLocName, true)
        private val colorLoc: Int = this.program.fetchUniformLocation(colorLocName, true)

        var direction = Vector3(0.0f, -1.0f, 0.0f)
            set(value) {
                field = value
            }
        var color = getRGBAColor(255, 255, 220)
            set(value) {
                field = value
            }
        fun setUniforms(viewMatrix: Matrix4) {
            // cpy leaves the stored direction unchanged. Matrix3.set takes the upper-left 3x3 part
            // of the view matrix, and nor scales the result back to unit length. Under an identity
            // view, (0,-1,0) stays (0,-1,0).
            program.setUniformf(
                dirLoc,
                direction.cpy()
                    .mul(Matrix3().set(viewMatrix))
                    .nor()
            )

            // Only red, green and blue are uploaded; alpha is dropped.
            program.setUniformf(
                colorLoc,
                color.r,
                color.g,
                color.b
            )
        }
    }

    override val includeName = "lightsExt"

    override fun init(program: ShaderProgram) {

    }

    override fun injectInto(shaderCode: String): String {
        var shaderFile = Gdx.files.internal("libgdx/glsl/lights_ext.glsl").readString()

        return shaderCode.replace(includeString, shaderFile, false)
    }

    override fun begin(scene: Scene) {

    }

}
