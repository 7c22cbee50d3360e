/*
 * Drives a depth-based colour curve and a fixed-size colour palette in a shader. injectInto works
 * on the source: it loads the extension GLSL, fills in a generated palette lookup and splices both
 * into the include marker, with size defines in front. init takes the program and caches its
 * uniform locations. begin uploads maxDepth, the curve thresholds, the coefficient pairs and the
 * palette colours from the current property values. If begin runs before init, it fails because
 * the lateinit program is not yet set.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.shaderext

import android.graphics.Color
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.math.Vector3
import pl.nortalor.app.activity.map.bathymetry.context3d.Scene
import pl.nortalor.app.model.bathymetry.ColorCurve
import pl.nortalor.app.model.bathymetry.defaultMapStyles

/**
 * paletteSize sets both the number of generated lookup branches and the number of colours begin
 * takes from the palette. It cannot change after construction.
 */
class ColorCurveShaderExt(
    private val paletteSize: Int = 12
) : BaseShaderExtension() {

    var maxDepth = 0.0f
        set(value) {
            field = value
        }
    var colorCurve = ColorCurve()
        set(value) {
            field = value
        }
    var colorPalette = defaultMapStyles[0].palette
        set(value) {
            field = value
        }

    override val includeName = "colorCurveExt"

    /**
     * Each location stays 0 until init fetches it by name from the program.
     */
    private var maxDepthLoc = 0
    private var d1ThresholdLoc = 0
    private var d2ThresholdLoc = 0

    private var iCoeffsValidLoc = 0
    private var iCoeffsLoc = 0

    private var jCoeffsValidLoc = 0
    private var jCoeffsLoc = 0

    private var kCoeffsValidLoc = 0
    private var kCoeffsLoc = 0

    private lateinit var program: ShaderProgram
    /**
     * The same vector is reused for all three coefficient pairs, so begin does not allocate one
     * per upload.
     */
    private var tmpVec = Vector2()

    override fun init(program: ShaderProgram) {
        this.program = program
        this.maxDepthLoc = program.fetchUniformLocation("u_cc_maxDepth", true)
        this.d1ThresholdLoc = program.fetchUniformLocation("u_cc_d1Threshold", true)
        this.d2ThresholdLoc = program.fetchUniformLocation("u_cc_d2Threshold", true)

        this.iCoeffsValidLoc = program.fetchUniformLocation("u_cc_iCoeffsValid", true)
        this.iCoeffsLoc = program.fetchUniformLocation("u_cc_iCoeffs", true)

        this.jCoeffsValidLoc = program.fetchUniformLocation("u_cc_jCoeffsValid", true)
        this.jCoeffsLoc = program.fetchUniformLocation("u_cc_jCoeffs", true)

        this.kCoeffsValidLoc = program.fetchUniformLocation("u_cc_kCoeffsValid", true)
        this.kCoeffsLoc = program.fetchUniformLocation("u_cc_kCoeffs", true)


    }

    override fun injectInto(shaderCode: String): String {
        var shaderFile = Gdx.files.internal("libgdx/glsl/color_curve_ext.glsl").readString()
        // With the default size of 12, this emits branches for indices 0 through 11.
        val function = createArrayAccessFun(
            "vec3",
            "cc_getPaletteValue",
            "u_cc_palette",
            paletteSize
        )

        shaderFile = replace(
            shaderFile,
            listOf("// generate <cc_getPaletteValue>" to function)
        )

        var outputShaderFile = shaderCode
        // The defines are placed ahead of the extension GLSL so that its code can use them. For
        // size 12, CC_PALETTE_MAX_IDX is 11.
        outputShaderFile = outputShaderFile.replace(
            includeString, "" +
                    "#define CC_PALETTE_SIZE $paletteSize\n" +
                    "#define CC_PALETTE_MAX_IDX ${paletteSize - 1}\n" +
                    shaderFile,
            false
        )
        return outputShaderFile
    }

    override fun begin(scene: Scene) {
        program.setUniformf(maxDepthLoc, maxDepth)
        // The fractions x1 and x2 are scaled into absolute depths. For example, x1 of 0.25 with
        // maxDepth 40 gives a threshold of 10.
        program.setUniformf(d1ThresholdLoc, colorCurve.x1 * maxDepth)
        program.setUniformf(d2ThresholdLoc, colorCurve.x2 * maxDepth)
        // Validity flags are sent as floats, 1.0 for true and 0.0 for false.
        program.setUniformf(iCoeffsValidLoc, if (colorCurve.iValid) 1.0f else 0.0f)
        program.setUniformf(iCoeffsLoc, tmpVec.set(colorCurve.ia, colorCurve.ib))

        program.setUniformf(jCoeffsValidLoc, if (colorCurve.jValid) 1.0f else 0.0f)
        program.setUniformf(jCoeffsLoc, tmpVec.set(colorCurve.ja, colorCurve.jb))

        program.setUniformf(kCoeffsValidLoc, if (colorCurve.kValid) 1.0f else 0.0f)
        program.setUniformf(kCoeffsLoc, tmpVec.set(colorCurve.ka, colorCurve.kb))

        // The colours are reversed, so the last of the N colours lands at u_cc_palette[0]. Each
        // channel is divided by 255 to fall in 0..1, so 255 becomes 1.0. Alpha is not sent.
        colorPalette.getNColors(paletteSize).reversed().forEachIndexed { index, colorInt ->
            val color = Vector3(
                Color.red(colorInt) / 255.0f,
                Color.green(colorInt) / 255.0f,
                Color.blue(colorInt) / 255.0f,
            )

            // Palette entries are set by uniform name on every call instead of through a cached
            // location.
            program.setUniformf("u_cc_palette[$index]", color)
        }
    }

}
