/*
 * Turns a string into a square black-and-white QR code bitmap sized to fit the device's screen.
 * The constructor reads the screen's smaller side once, and the context passed in must be an
 * Activity. generateQrCode scales that side down, has MatrixWriter encode the content into a
 * BitMatrix, and paints one pixel per matrix cell.
 */
package pl.nortalor.app.activity.fisherylicense.details.details

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import android.os.Build
import android.util.DisplayMetrics
import androidx.core.graphics.createBitmap
import androidx.core.graphics.set
import ec.BarcodeFormat
import ec.EncodeHintType
import hc.BitMatrix
import oc.MatrixWriter
import java.util.Hashtable
import kotlin.math.min

class QRCodeGenerator(context: Context) {

    /**
     * This is computed once at construction, so later rotation or window resizing does not change
     * the code's size.
     */
    private val screenSize: Int = getScreenSize(context)

    private fun bitMatrixToBitMap(bitMatrix: BitMatrix): Bitmap {
        val height = bitMatrix.height
        val width = bitMatrix.width
        // RGB_565 has no alpha channel, which is enough for pure black and white; a set cell
        // becomes black and an unset one white.
        val bmp = createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bmp[x, y] = if (bitMatrix.get(x, y)) BLACK else WHITE
            }
        }
        return bmp
    }

    private fun getScreenSize(context: Context): Int {
        // The cast throws ClassCastException when the context is not an Activity, such as an
        // application context.
        val activity = context as Activity
        val wm = activity.windowManager
        // Takes the smaller of width and height so the code fits in either orientation, e.g.
        // 1080x2340 gives 1080; from API R this uses the current window bounds instead of display
        // metrics.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val displaymetrics = DisplayMetrics()
            wm.defaultDisplay?.getMetrics(displaymetrics)
            val deviceWidth = displaymetrics.widthPixels
            val deviceHeight = displaymetrics.heightPixels
            min(deviceHeight, deviceWidth)
        } else {
            wm?.let {
                min(
                    it.currentWindowMetrics.bounds.height(),
                    it.currentWindowMetrics.bounds.width()
                )
            } ?: 0
        }
    }

    fun generateQrCode(content: String?): Bitmap {
        // Example: a 1080 px side gives 810, encoded at 746; a 400 px side stays 400 and is
        // encoded at 336.
        val qrCodeSize = if (screenSize > 500) {
            (screenSize * 0.75).toInt()
        } else {
            screenSize
        }

        val writer = MatrixWriter()
        val hints = Hashtable<EncodeHintType, Any>()
        // The UTF-8 hint lets non-ASCII characters in the content be encoded.
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        // The code is drawn 64 px smaller than the computed size to leave a margin
        return bitMatrixToBitMap(
            writer.encode(
                content,
                BarcodeFormat.QR_CODE,
                qrCodeSize - 64,
                qrCodeSize - 64,
                hints
            )!!
        )
    }
}
