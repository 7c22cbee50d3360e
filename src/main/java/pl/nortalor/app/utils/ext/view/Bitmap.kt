/*
 * Copies an Android bitmap into a libGDX RGBA8888 Pixmap pixel by pixel. It reads every pixel row
 * by row into one array, then reorders each pixel's channels.
 */
package pl.nortalor.app.utils.ext.view

import android.graphics.Bitmap
import android.graphics.Color
import com.badlogic.gdx.graphics.Pixmap

fun Bitmap.toPixmap(): Pixmap {
    val width = width
    val height = height
    val size = width * height
    val pixels = IntArray(size)
    getPixels(pixels, 0, width, 0, 0, width, height)
    val pixmap = Pixmap(width, height, Pixmap.Format.RGBA8888)
    // Index i maps to x = i % width and y = i / width. For example, with width 4, i = 6 gives (2,
    // 1).
    for (i in 0 until size) {
        // Android pixels are ARGB, the pixmap expects RGBA
        pixmap.drawPixel(
            i % width,
            i / width,
            Color.red(pixels[i]) and 0xFF shl 24 or
                    (Color.green(pixels[i]) and 0xFF shl 16) or
                    (Color.blue(pixels[i]) and 0xFF shl 8) or
                    (Color.alpha(pixels[i]) and 0xFF)
        )
    }
    return pixmap
}
