/*
 * Fills missing keys on get. A key mapped to null also counts as missing, so get replaces it with
 * a new default.
 */
package pl.nortalor.app.utils.collection

/**
 * A HashMap whose get creates, stores and returns the default value of a missing key.
 */
class DefaultMap<K, V>(private val defaultValue: (K) -> V) : HashMap<K, V>() {
    override fun get(key: K): V? = super.get(key) ?: defaultValue(key).also { put(key, it) }
}
