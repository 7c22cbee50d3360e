/*
 * Base for the scene shaders: subclasses build their programs from sources prepared by
 * getShaderCode and follow a begin, render, end cycle for each pass.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.shader

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.g3d.Renderable
import com.badlogic.gdx.utils.Disposable
import java.nio.IntBuffer
import pl.nortalor.app.activity.map.bathymetry.context3d.Scene
import pl.nortalor.app.activity.map.bathymetry.context3d.shaderext.ShaderExtension

abstract class Shader : Disposable {

  abstract fun render(renderable: Renderable, scene: Scene)

  /**
   * Each extension rewrites the source in turn, and then the defines go in front. With
   * high-precision fragment floats supported, the result is "#define FRAGMENT_HIGHP_FLOAT_SUPPORT
   * 1", a blank line, then the code; otherwise it is just a newline before the code.
   */
  fun getShaderCode(shaderFilepath: String, vararg exts: ShaderExtension): String {
    var code = Gdx.files.internal(shaderFilepath).readString()
    if (exts.isNotEmpty()) code = loadExtensions(code, *exts)
    val defines: LinkedHashMap<String, String> = LinkedHashMap()
    if (fragmentHighpFloatSupport) defines[fragmentHighpFloatSupportFlag] = "1"
    val definesString = StringBuilder()
    defines.forEach { (name, value) -> definesString.appendLine("#define $name $value") }
    return definesString.toString() + "\n" + code
  }

  private fun loadExtensions(code: String, vararg exts: ShaderExtension): String {
    var result = code
    for (ext in exts) result = ext.injectInto(result)
    return result
  }

  abstract fun begin(scene: Scene)

  open fun end(scene: Scene) {}

  abstract override fun dispose()

  companion object {
    const val fragmentHighpFloatSupportFlag = "FRAGMENT_HIGHP_FLOAT_SUPPORT"

    // Queried once, on first use, which needs a current GL context.
    val fragmentHighpFloatSupport: Boolean by lazy {
      checkPrecisionSupport(GL20.GL_FRAGMENT_SHADER, GL20.GL_HIGH_FLOAT)
    }

    // The driver reports zero range and precision for an unsupported format, so any zero means no
    // support.
    private fun checkPrecisionSupport(shaderType: Int, precisionType: Int): Boolean {
      val range = IntBuffer.allocate(2)
      val precision = IntBuffer.allocate(1)
      Gdx.gl.glGetShaderPrecisionFormat(shaderType, precisionType, range, precision)
      return range[0] != 0 && range[1] != 0 && precision[0] != 0
    }
  }
}
