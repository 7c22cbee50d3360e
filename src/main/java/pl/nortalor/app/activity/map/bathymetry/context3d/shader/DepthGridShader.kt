/*
 * Draws the depth grid with one shader program: the depth-buffer extension rewrites the vertex
 * source, and the lights and color-curve extensions rewrite the fragment source. Construction
 * builds the program, lets each initialized extension look up its uniforms and fetches the matrix
 * locations. begin binds the program and uploads the camera, picker point, sunlight and extension
 * state once per pass. render uploads only the per-object model and normal matrices before
 * drawing, so begin must run before any render call.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.shader

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.g3d.Renderable
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.badlogic.gdx.math.Matrix3
import com.badlogic.gdx.math.Matrix4
import com.badlogic.gdx.math.Vector2
import timber.log.Timber
import kotlin.math.log10
import pl.nortalor.app.activity.map.bathymetry.context3d.Scene
import pl.nortalor.app.activity.map.bathymetry.context3d.shaderext.ColorCurveShaderExt
import pl.nortalor.app.activity.map.bathymetry.context3d.shaderext.DepthBufferShaderExt
import pl.nortalor.app.activity.map.bathymetry.context3d.shaderext.LightsShaderExt
import pl.nortalor.app.activity.map.bathymetry.context3d.shaderext.VTextureShaderExt

class DepthGridShader : Shader() {

  private val depthBufferExt = DepthBufferShaderExt()
  val colorCurveExt = ColorCurveShaderExt()
  private val vTextureExt = VTextureShaderExt()
  private val lightsExt = LightsShaderExt()

  private val program =
      ShaderProgram(
          getShaderCode("libgdx/glsl/depthgrid.vert.glsl", depthBufferExt),
          getShaderCode("libgdx/glsl/depthgrid.frag.glsl", lightsExt, colorCurveExt).also { code ->
            // Logs the fragment shader source with line numbers
            Timber.e(
                code
                    .split("\n")
                    .mapIndexed { index, line ->
                      "${index + 1}." +
                          " ".repeat(3 - (log10((index + 1).toDouble()) + 1).toInt()) +
                          "\t" +
                          line
                    }
                    .joinToString("\n"))
          })

  /**
   * Starts at the most negative float on both axes; whatever value a caller leaves here is sent to
   * the shader at the next begin.
   */
  val depthPickerPoint = Vector2(-Float.MAX_VALUE, -Float.MAX_VALUE)

  private var viewMatrixLoc = 0
  private var projMatrixLoc = 0
  private var modelMatrixLoc = 0
  private var normalMatrixLoc = 0

  /**
   * Runs after program is built, since Kotlin initializes members in declaration order; each
   * lookup is pedantic, so it throws if the uniform is absent from the compiled program.
   */
  init {
    with(program) {
      depthBufferExt.init(this)
      colorCurveExt.init(this)
      lightsExt.init(this)

      viewMatrixLoc = fetchUniformLocation("u_viewMatrix", true)
      projMatrixLoc = fetchUniformLocation("u_projMatrix", true)
      modelMatrixLoc = fetchUniformLocation("u_modelMatrix", true)
      normalMatrixLoc = fetchUniformLocation("u_normalMatrix", true)
    }
  }

  private val dirLightUniform =
      LightsShaderExt.DirLightUniform(program, "u_dirLight.dir", "u_dirLight.color")

  override fun begin(scene: Scene) {
    program.begin()
    Gdx.gl.glEnable(GL20.GL_DEPTH_TEST)
    val camera = scene.camera
    program.setUniformMatrix(viewMatrixLoc, camera.view)
    program.setUniformMatrix(projMatrixLoc, camera.projection)

    program.setUniformf("u_depthPickerPoint", depthPickerPoint)

    with(dirLightUniform) {
      direction = scene.sunlight.direction
      color = scene.sunlight.color
      setUniforms(camera.view)
    }

    depthBufferExt.begin(scene)
    colorCurveExt.begin(scene)
  }

  override fun dispose() {
    program.dispose()
  }

  override fun render(renderable: Renderable, scene: Scene) {
    // The inverse-transpose of view times model, cut to its upper 3×3, carries normals into view
    // space correctly even under non-uniform scaling.
    val normalMatrix: Matrix3 =
        Matrix3()
            .set(Matrix4().set(scene.camera.view).mul(Matrix4().set(renderable.worldTransform)).inv().tra())
    program.setUniformMatrix(modelMatrixLoc, renderable.worldTransform)
    program.setUniformMatrix(normalMatrixLoc, normalMatrix)
    renderable.meshPart.render(program)
  }

  fun getVTextureExt(): VTextureShaderExt = vTextureExt
}
