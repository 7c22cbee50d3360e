/*
 * Splices the depth-buffer GLSL into a shader at its include marker. After init caches the two
 * uniform locations from the program, each begin call uploads the near and far plane distances of
 * the scene camera.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.shaderext

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import pl.nortalor.app.activity.map.bathymetry.context3d.Scene

class DepthBufferShaderExt(

) : BaseShaderExtension() {

    override val includeName: String = "depthBufferExt"

    private var camNearLoc = 0
    private var camFarLoc = 0;

    private lateinit var program: ShaderProgram

    override fun init(program: ShaderProgram) {
        this.program = program
        this.camNearLoc = program.fetchUniformLocation("u_db_camNear", true)
        this.camFarLoc = program.fetchUniformLocation("u_db_camFar", true)
    }

    override fun injectInto(shaderCode: String): String {
        var shaderFile = Gdx.files.internal("libgdx/glsl/depth_buffer_ext.glsl").readString()

        // Every occurrence of includeString is replaced, with case-sensitive matching.
        return shaderCode.replace(includeString, shaderFile, false)
    }

    override fun begin(scene: Scene) {
        program.setUniformf(camNearLoc, scene.camera.near)
        program.setUniformf(camFarLoc, scene.camera.far)
    }

}
