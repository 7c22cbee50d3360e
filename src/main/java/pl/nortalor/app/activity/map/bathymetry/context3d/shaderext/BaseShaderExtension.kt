/*
 * Helpers shared by the shader extensions. One generates GLSL source for an indexed lookup
 * function. The other applies ordered text substitutions to shader source.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.shaderext

abstract class BaseShaderExtension() : ShaderExtension {

    // Builds a GLSL function that returns arrayName[index] through an if/else chain
    fun createArrayAccessFun(
        returnType: String,
        funName: String,
        arrayName: String,
        length: Int
    ): String {
        return StringBuilder().apply {
            append("$returnType $funName(int index) {")
            append("\n")
            append("\t$returnType defValue;")
            append("\n")
            append("\tif (index == 0) { return ${arrayName}[0]; }")
            append("\n")
            // Each i from 1 to length-1 adds one branch. With length 3, for example, indices 0, 1
            // and 2 return an array element and any other index falls through to defValue.
            for (i in 1 until length) {
                append("\telse if (index == $i) { return ${arrayName}[$i]; }")
                append("\n")
            }
            append("\telse { return defValue; }")
            append("\n")
            append("}")
        }.toString()
    }

    fun replace(
        shaderCode: String,
        data: List<Pair<String, String>>
    ): String {
        var result = shaderCode

        // Pairs are applied in list order, so a later pattern can match text that an earlier
        // replacement inserted. Matching is case-sensitive because ignoreCase is false.
        data.forEach {
            result = result.replace(it.first, it.second, false)
        }

        return result
    }
}
