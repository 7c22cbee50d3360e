/*
 * Holds the program for flat textured entities; only its vertex source is rewritten, by the
 * depth-buffer extension. Unlike the other shaders, it neither binds the program in begin nor
 * draws in render. Callers set matrices and the sampler through the setters and draw themselves.
 * GL uniform calls go to the program in use, so callers must bind program first.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.shader

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.g3d.Renderable
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.badlogic.gdx.math.Matrix4
import pl.nortalor.app.activity.map.bathymetry.context3d.Scene
import pl.nortalor.app.activity.map.bathymetry.context3d.shaderext.DepthBufferShaderExt

class Entity2DShader : Shader() {

  private val depthBufferExt = DepthBufferShaderExt()

  val program: ShaderProgram =
    ShaderProgram(getShaderCode("libgdx/glsl/gui.vert.glsl", depthBufferExt), getShaderCode("libgdx/glsl/gui.frag.glsl"))

  private var viewMatrixLoc = 0
  private var projMatrixLoc = 0
  private var modelMatrixLoc = 0
  private var textureLoc = 0

  init {
    with(program) {
      depthBufferExt.init(this)

      viewMatrixLoc = fetchUniformLocation("u_viewMatrix", true)
      projMatrixLoc = fetchUniformLocation("u_projMatrix", true)
      modelMatrixLoc = fetchUniformLocation("u_modelMatrix", true)

      textureLoc = fetchUniformLocation("u_texture", true)
    }
  }

  /**
   * Only turns on depth testing and starts the extension; none of this class's own uniforms are
   * uploaded here.
   */
  override fun begin(scene: Scene) {
    Gdx.gl.glEnable(GL20.GL_DEPTH_TEST)
    depthBufferExt.begin(scene)
  }

  override fun dispose() {
    program.dispose()
  }

  override fun render(renderable: Renderable, scene: Scene) {}

  fun setViewMatrix(viewMatrix: Matrix4) {
    program.setUniformMatrix(viewMatrixLoc, viewMatrix)
  }

  fun setProjectionMatrix(projMatrix: Matrix4) {
    program.setUniformMatrix(projMatrixLoc, projMatrix)
  }

  fun setModelMatrix(modelMatrix: Matrix4) {
    program.setUniformMatrix(modelMatrixLoc, modelMatrix)
  }

  /**
   * samplerPos is the texture unit index, not a texture handle.
   */
  fun setTexture(samplerPos: Int) {
    program.setUniformi(textureLoc, samplerPos)
  }
}
