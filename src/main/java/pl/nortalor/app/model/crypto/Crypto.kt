/*
 * Defines a symmetric cipher through two byte-array operations and derives the Base64 and text
 * variants from them. Implementers only supply algo, decrypt and encrypt; everything else is built
 * on those two calls.
 */
package pl.nortalor.app.model.crypto

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

interface Crypto {
    val algo: String

    /**
     * Decrypts byte array
     */
    fun decrypt(value: ByteArray): ByteArray

    /**
     * Decrypts base-64 string into ByteArray
     */
    fun decrypt(value: String, charset: Charset = Charsets.UTF_8): ByteArray = decrypt(Base64.decode(value, Base64.DEFAULT))


    /**
     * Decrypts 'bytes' to string using [charset]
     */
    fun decryptToString(value: ByteArray, charset: Charset = Charsets.UTF_8): String =
        decrypt(value).toString(charset)


    /**
     * Decrypts [value] into string using [charset] (default is UTF-8).
     */
    fun decryptToString(value: String, charset: Charset = Charsets.UTF_8): String =
        decrypt(value).toString(charset)

    /**
     * Encrypt value
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun encrypt(value: ByteArray): ByteArray

    /**
     * Encrypt [value] into bytes given in a specified [charset]
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun encrypt(value: String, charset: Charset = Charsets.UTF_8): ByteArray =
        encrypt(value.toByteArray(charset))
}
