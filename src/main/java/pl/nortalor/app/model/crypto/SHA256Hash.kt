/*
 * Computes SHA-256 digests of strings or whole files, using a fresh MessageDigest for each call.
 * The resulting 32 bytes are exposed as lowercase hex.
 */
package pl.nortalor.app.model.crypto

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest

class SHA256Hash(private val bytes: ByteArray) {
    companion object {
        /**
         * Returns a new instance each time, because MessageDigest keeps state between update and
         * digest.
         */
        private fun getDigest(): MessageDigest = MessageDigest.getInstance("SHA-256")

        private fun fromBytes(bytes: ByteArray): SHA256Hash {
            val digest = getDigest()
            digest.update(bytes, 0, bytes.size)
            return SHA256Hash(digest.digest())
        }

        fun fromString(input: String, charset: Charset = charset("UTF-8")): SHA256Hash =
            fromBytes(input.toByteArray(charset))

        @Throws(IOException::class)
        fun fromFile(input: File): SHA256Hash {
            // The whole file is read into memory and hashed in a single update.
            val fileSize: Int = input.length().toInt()
            val bytes = ByteArray(fileSize)
            val buf = BufferedInputStream(FileInputStream(input))
            buf.read(bytes, 0, fileSize)
            buf.close()
            return fromBytes(bytes)
        }
    }

    /**
     * converts bytes to hexadecimal string
     */
    private fun bin2hex(data: ByteArray): String {
        val hex = StringBuilder(data.size * 2)
        // The %02x format prints each byte as two lowercase hex digits, so the result is twice
        // data.size long, 64 characters for a SHA-256 digest.
        for (byte in data) hex.append(String.format("%02x", byte))
        return hex.toString()
    }

    /**
     * returns hash converted to hexadecimal string
     */
    fun toHex(): String = bin2hex(bytes)
}
