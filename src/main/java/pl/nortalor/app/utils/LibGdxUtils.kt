/*
 * Converts Android ARGB ints and color strings into libGDX Colors, scaling each 0–255 channel to
 * the 0–1 float range.
 */
package pl.nortalor.app.utils

import android.graphics.Color as AndroidColor
import com.badlogic.gdx.graphics.Color

fun getColorFromARGB(argb: Int): com.badlogic.gdx.graphics.Color {
    val alpha = AndroidColor.alpha(argb)
    val red = AndroidColor.red(argb)
    val green = AndroidColor.green(argb)
    val blue = AndroidColor.blue(argb)
    return getRGBAColor(red, green, blue, alpha)
}

/**
 * Example: red 255, green 128, blue 0 gives Color(1.0, about 0.502, 0.0, 1.0); alpha defaults to
 * fully opaque.
 */
fun getRGBAColor(red: Int, green: Int, blue: Int, alpha: Int = 255): com.badlogic.gdx.graphics.Color =
    com.badlogic.gdx.graphics.Color(red / 255f, green / 255f, blue / 255f, alpha / 255f)
fun getRGBAColor(colorString: String): com.badlogic.gdx.graphics.Color {
    val argb = AndroidColor.parseColor(colorString)
    return getColorFromARGB(argb)
}
