/*
 * Renders a drawable into a new ARGB_8888 bitmap. Size comes from the explicit arguments if given,
 * else from the drawable's intrinsic size, else 1 pixel.
 */
package pl.nortalor.app.utils.ext.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.ScaleDrawable
import android.view.Gravity

fun Drawable.toBitmap(
    width: Int? = null,
    height: Int? = null
): Bitmap {
    // A missing or non-positive intrinsic size falls back to 1. For example, a drawable that
    // reports -1 gets a 1-pixel width.
    val intrinsicWidth = width ?: intrinsicWidth.let { if (it > 0) it else null } ?: 1
    val intrinsicHeight = height ?: intrinsicHeight.let { if (it > 0) it else null } ?: 1

    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val drawable = ScaleDrawable(this, Gravity.NO_GRAVITY, 1f, 1f)
        .drawable!!

    drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    drawable.draw(canvas)

    return bitmap
}
