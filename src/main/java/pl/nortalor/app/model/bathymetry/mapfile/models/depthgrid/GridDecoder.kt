/*
 * Turns a tile's decrypted grid bytes into a DepthBuffer. Only format 0 is handled: a PNG whose
 * pixels each carry one depth as a 24-bit RGB integer, shifted by the metadata offset and divided
 * by ten to the metadata precision. A tile whose pixels are all identical becomes a
 * SingleDepthBuffer holding one value; otherwise every pixel is written into a
 * MultipleDepthBuffer.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import pl.nortalor.app.utils.ext.pow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

class GridDecoder() {
    private fun decodeInt(pixelColor: Int, offset: Int, precision:Int): Float {
        // Alpha is ignored. Example: RGB (1, 2, 3) is 65536 + 512 + 3 = 66051; with offset -66000
        // and precision 100 the depth is 0.51.
        return ((Color.red(pixelColor) * 65536).toFloat() + Color.green(pixelColor) * 256 + Color.blue(pixelColor) + offset) / precision.toFloat()
    }

    private fun processImage(imageData: ByteArray): Bitmap {
        // Convert ByteArray to Bitmap
        val bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
            ?: throw IllegalStateException("Could not decode image data.")
        return bitmap
    }

    private fun processPngWithEncodedInts(byteArray: ByteArray, metadata: JsonObject?): DepthBuffer {
        val bitmap = processImage(byteArray);
        // read the image content
        val size = 128
        // Scaling without filtering copies whole pixels, while blending neighbours would mix
        // channel bytes and corrupt the encoded integers. Every tile ends up 128 by 128 whatever
        // its source size.
        val bm = Bitmap.createScaledBitmap(bitmap, size, size, false)
        val width = bm.width
        val height = bm.height
        val pixels = IntArray(width * height)

        bm.getPixels(pixels, 0, width, 0, 0, width, height)

        // read offset and precision from metadata
        val offset = metadata!!["offset"].let { it!!.jsonPrimitive.int }
        val power = 10.pow(metadata["precision"].let { it!!.jsonPrimitive.int })
        var uniform = true;
        for (pix in pixels) {
            if(pixels[0] != pix) {
                uniform = false;
                break;
            }
        }
        return if(uniform) {
            SingleDepthBuffer(width, height, decodeInt(pixels[0], offset, power))
        } else {
            val depthBuffer = MultipleDepthBuffer(width, height)
            for (py in pixels.indices) {
                // Image rows run top-down while buffer y runs bottom-up: with width 128, index 130
                // is x = 2, y = 126.
                depthBuffer.setDepthAt(x = py % width, y = height - 1 - py / width, decodeInt(pixelColor = pixels[py], offset = offset, precision = power))
            }
            depthBuffer
        }
    }

    fun decodeGrid(gridBytes: ByteArray, format: Int, metadata: JsonObject?): DepthBuffer {
        return when (format) {
            0 -> // PNG with encoded ints
                processPngWithEncodedInts(gridBytes, metadata)

            else -> // Unsupported format
                throw IllegalArgumentException("Unsupported grid format: $format")
        }
    }
}
