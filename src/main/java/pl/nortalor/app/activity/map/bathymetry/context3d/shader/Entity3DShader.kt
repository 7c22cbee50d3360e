/*
 * Draws lit 3D entities from their materials. Construction builds the program, with the
 * depth-buffer extension in the vertex source and lights in the fragment source, and fetches every
 * uniform location. begin binds the program, uploads camera and sunlight once per pass and opens
 * the texture binder. render reads each renderable's material to set color, texture and blending
 * before drawing, and end closes the binder. Calls must therefore go begin, any number of render
 * calls, then end.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.shader

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.g3d.Renderable
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute
import com.badlogic.gdx.graphics.g3d.utils.DefaultTextureBinder
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.badlogic.gdx.math.Matrix3
import pl.nortalor.app.activity.map.bathymetry.context3d.Scene
import pl.nortalor.app.activity.map.bathymetry.context3d.shaderext.DepthBufferShaderExt
import pl.nortalor.app.activity.map.bathymetry.context3d.shaderext.LightsShaderExt

class Entity3DShader : Shader() {

  private val depthBufferExt = DepthBufferShaderExt()
  private val lightsExt = LightsShaderExt()

  private val program: ShaderProgram =
      ShaderProgram(
          getShaderCode("libgdx/glsl/entity.vert.glsl", depthBufferExt),
          getShaderCode("libgdx/glsl/entity.frag.glsl", lightsExt))

  /**
   * bind returns the texture unit it used, and render passes that unit number to the sampler
   * uniform.
   */
  private val textureBinder = DefaultTextureBinder(1, 1)

  private var viewMatrixLoc = 0
  private var projMatrixLoc = 0
  private var modelMatrixLoc = 0
  private var normalMatrixLoc = 0

  private var diffuseColorLoc = 0
  private var diffuseTextureLoc = 0
  private var useDiffuseTextureLoc = 0

  private var normalTextureLoc = 0
  private var useNormalTextureLoc = 0

  private var opacityLoc = 0

  /**
   * Each lookup is pedantic, so construction throws if the compiled program lacks any of these
   * uniforms.
   */
  init {
    with(program) {
      depthBufferExt.init(this)
      lightsExt.init(this)

      viewMatrixLoc = fetchUniformLocation("u_viewMatrix", true)
      projMatrixLoc = fetchUniformLocation("u_projMatrix", true)
      modelMatrixLoc = fetchUniformLocation("u_modelMatrix", true)
      normalMatrixLoc = fetchUniformLocation("u_normalMatrix", true)

      diffuseColorLoc = fetchUniformLocation("u_diffuseColor", true)
      diffuseTextureLoc = fetchUniformLocation("u_diffuseTexture", true)
      useDiffuseTextureLoc = fetchUniformLocation("u_useDiffuseTexture", true)

      normalTextureLoc = fetchUniformLocation("u_normalTexture", true)
      useNormalTextureLoc = fetchUniformLocation("u_useNormalTexture", true)

      opacityLoc = fetchUniformLocation("u_opacity", true)
    }
  }

  private val dirLightUniform =
      LightsShaderExt.DirLightUniform(program, "u_dirLight.dir", "u_dirLight.color")

  override fun begin(scene: Scene) {
    program.begin()
    // Depth writes are switched on here so this pass writes depth whatever state earlier drawing
    // left behind.
    Gdx.gl.glDepthMask(true)
    Gdx.gl.glEnable(GL20.GL_DEPTH_TEST)
    val camera = scene.camera
    program.setUniformMatrix(viewMatrixLoc, camera.view)
    program.setUniformMatrix(projMatrixLoc, camera.projection)

    with(dirLightUniform) {
      direction = scene.sunlight.direction
      color = scene.sunlight.color
      setUniforms(camera.view)
    }

    depthBufferExt.begin(scene)
    textureBinder.begin()
  }

  override fun dispose() {
    program.dispose()
  }

  override fun render(renderable: Renderable, scene: Scene) {
    // cpy() keeps mul, which works in place, from overwriting the camera's view matrix; the
    // inverse-transpose cut to 3×3 carries normals into view space.
    val normalMatrix: Matrix3 = Matrix3().set(scene.camera.view.cpy().mul(renderable.worldTransform).inv().tra())
    program.setUniformMatrix(modelMatrixLoc, renderable.worldTransform)
    program.setUniformMatrix(normalMatrixLoc, normalMatrix)

    // An absent attribute comes back null: a missing diffuse color becomes white, and a missing
    // diffuse texture sets the flag to 0 and skips binding.
    val colorAttr: ColorAttribute? = renderable.material[ColorAttribute.Diffuse] as ColorAttribute?
    val diffuseAttr: TextureAttribute? = renderable.material[TextureAttribute.Diffuse] as TextureAttribute?
    val normalAttr: TextureAttribute? = renderable.material[TextureAttribute.Normal] as TextureAttribute?
    val blendingAttr: BlendingAttribute? = renderable.material[BlendingAttribute.Type] as BlendingAttribute?

    program.setUniformf(diffuseColorLoc, colorAttr?.color ?: Color.WHITE)
    program.setUniformi(useDiffuseTextureLoc, if (diffuseAttr != null) 1 else 0)
    program.setUniformi(useNormalTextureLoc, 0)

    if (diffuseAttr != null) {
      val binded = textureBinder.bind(diffuseAttr.textureDescription)
      program.setUniformi(diffuseTextureLoc, binded)
    }

    // Blend state is set for every renderable, so a blended object does not leave blending on for
    // the next opaque one, which gets full opacity 1.0.
    if (blendingAttr != null) {
      Gdx.gl.glEnable(GL20.GL_BLEND)
      Gdx.gl.glBlendFunc(blendingAttr.sourceFunction, blendingAttr.destFunction)
      program.setUniformf(opacityLoc, blendingAttr.opacity)
    } else {
      Gdx.gl.glDisable(GL20.GL_BLEND)
      program.setUniformf(opacityLoc, 1.0f)
    }

    renderable.meshPart.render(program)
  }

  /**
   * Pairs with textureBinder.begin in begin, closing the bindings made during this pass.
   */
  override fun end(scene: Scene) {
    textureBinder.end()
  }
}
