/*
 * Generates the sampler-selection branches of the virtual texture GLSL for a fixed number of
 * textures. It then splices the finished source into a shader at its include marker.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.shaderext

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import pl.nortalor.app.activity.map.bathymetry.context3d.Scene

/**
 * Virtual texture shader extension.
 */
class VTextureShaderExt(
    private val maxTextures: Int = 4,
) : BaseShaderExtension() {

    override val includeName: String = "virtualTextureExt"
    private var program: ShaderProgram? = null

    private fun inj(): String = buildString {
        repeat(maxTextures) {
            // For maxTextures 2, this yields "if (index == 0) {...} else if (index == 1) {...}".
            // Each branch samples samplers[i] at uv into result.
            append("${if (it == 0) "" else " else "}if (index == $it) {\n\t\tresult = texture2D(samplers[$it], uv);\n\t}")
        }
    }

    override fun init(program: ShaderProgram) {
        this.program = program
    }

    override fun injectInto(shaderCode: String): String {
        // Both replacements are plain text matches. The "VT_MAX_TEXTURES -1" text receives the
        // real count, and the marker comment receives the generated branches.
        var shaderFile = Gdx.files.internal("libgdx/glsl/virtual_texture_ext2.glsl").readString()
            .replace("VT_MAX_TEXTURES -1", "VT_MAX_TEXTURES $maxTextures")
            .replace("/* {{vt_sampleTextureArray}} */", inj())

        return shaderCode.replace(includeString, shaderFile, false)
    }

    override fun begin(scene: Scene) {
        TODO("Not yet implemented")
    }
}
