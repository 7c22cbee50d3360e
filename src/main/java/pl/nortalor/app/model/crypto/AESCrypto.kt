/*
 * Wraps a pair of JCE AES ciphers, one per direction, both set up once with the same key and IV;
 * the default is CTR mode without padding.
 */
package pl.nortalor.app.model.crypto

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AESCrypto(
    private val key: ByteArray, private val iv: ByteArray,
    mode: String = "CTR", padding: String = "NoPadding"
) : Crypto {
    private val decrypter: Cipher = Cipher.getInstance("AES/$mode/$padding")
    private val encrypter: Cipher = Cipher.getInstance("AES/$mode/$padding")

    init {
        val secretKey = SecretKeySpec(key, "AES")
        val ivSpec = IvParameterSpec(iv)
        // Each doFinal returns a cipher to this initialized state, so every call starts again from
        // this IV and calls do not depend on each other.
        decrypter.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
        encrypter.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)
    }

    override fun decrypt(value: ByteArray): ByteArray {
        return decrypter.doFinal(value)
    }

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    override fun encrypt(value: ByteArray): ByteArray {
        return encrypter.doFinal(value)
    }

    override val algo: String
        get() = "AES"
}
