/*
 * Turns a map file's encoded key and iv into an AES Crypto.
 */
package pl.nortalor.app.model.bathymetry.mapfile

import android.util.Base64
import java.io.Serializable
import pl.nortalor.app.model.crypto.AESCrypto
import pl.nortalor.app.model.crypto.Crypto

/**
 * Base64 key and iv of a map file, as the server sends them.
 */
data class MapKey(
    val key: String,
    val iv: String,
) : Serializable {
    /**
     * Decodes both values and builds a new AESCrypto on each read; bad Base64 throws
     * IllegalArgumentException.
     */
    val crypto: Crypto
        get() = AESCrypto(Base64.decode(key, Base64.DEFAULT), Base64.decode(iv, Base64.DEFAULT))
}
