package pl.nortalor.app.model.bathymetry.mapfile

import android.util.Base64
import pl.nortalor.app.model.crypto.AESCrypto
import pl.nortalor.app.model.crypto.Crypto

/** Key and IV of a map file, both Base64. */
data class MapKey(val key: String, val iv: String) {
    val crypto: Crypto
        get() = AESCrypto(Base64.decode(key, Base64.DEFAULT), Base64.decode(iv, Base64.DEFAULT))
}
