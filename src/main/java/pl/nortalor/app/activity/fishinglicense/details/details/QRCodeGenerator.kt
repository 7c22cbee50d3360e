/*
 * Renders a string as a square black-and-white QR bitmap sized from the screen. The constructor
 * measures the smaller screen dimension once, so the context passed in must be an Activity.
 * generateQrCode encodes the string with ZXing's QRCodeWriter and copies the resulting BitMatrix
 * into a Bitmap pixel by pixel.
 */
package pl.nortalor.app.activity.fishinglicense.details.details

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable
import kotlin.math.min

class QRCodeGenerator(context: Context) {

    private val screenSize: Int = getScreenSize(context)

    private fun bitMatrixToBitMap(matrix: BitMatrix): Bitmap {
        val height = matrix.height
        val width = matrix.width
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // Set modules become opaque black and the rest become opaque white.
                bmp.setPixel(x, y, if (matrix.get(x, y)) (-0x1000000) else -0x1)
            }
        }
        return bmp
    }

    @Suppress("DEPRECATION", "ktlint:standard:max-line-length")
    private fun getScreenSize(context: Context): Int =
        (context as Activity).windowManager.let {
            // Before Android R, the size comes from the default display's DisplayMetrics. From R
            // onward, it comes from the current window bounds.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val metrics = DisplayMetrics()
                it.defaultDisplay?.getMetrics(metrics)
                min(metrics.heightPixels, metrics.widthPixels)
            } else {
                it?.run {
                    min(currentWindowMetrics.bounds.height(), currentWindowMetrics.bounds.width())
                } ?: 0
            }
        }

    fun generateQrCode(contents: String): Bitmap {
        var smallerDimension = screenSize
        // For example, 1080 becomes 810 here and 746 after the 64-pixel cut below. A size of 400
        // skips the scaling and becomes 336.
        smallerDimension = if (smallerDimension > 500) (smallerDimension * 0.75).toInt() else smallerDimension
        val qrgEncoder = QRCodeWriter()

        val hintMap = Hashtable<EncodeHintType, Any>().apply {
            put(EncodeHintType.CHARACTER_SET, "UTF-8")
            // This runs while the hint map is built, so the size passed to encode is already
            // reduced.
            smallerDimension -= 64
        }

        val bitMatrix: BitMatrix = qrgEncoder.encode(
            contents,
            BarcodeFormat.QR_CODE,
            smallerDimension,
            smallerDimension,
            hintMap
        )

        return bitMatrixToBitMap(bitMatrix)
    }
}
