/*
 * Stores and reads typed values in one private SharedPreferences file named by NAME. A key can be
 * a PrefType's name, a plain string, or a string resource whose text becomes the key. The PrefType
 * and resource overloads only resolve the key and pass it to the string-keyed method, so all three
 * forms reach the same store. Objects and maps are saved as Gson JSON strings and parsed back with
 * a TypeToken that keeps their generic types.
 */
package pl.nortalor.app.preferences

import android.content.Context

import androidx.annotation.StringRes

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AppPreferences(private val appContext: Context) {

    companion object {
        const val NAME = "app_prefs"
    }

    /**
     * Opened once per instance; MODE_PRIVATE limits the file to this app.
     */
    private val prefs = appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun setBoolean(prefType: PrefType, value: Boolean) =
        setBoolean(prefType.name, value)

    private fun setBoolean(key: String, value: Boolean) {
        val sharedPrefs = prefs.edit() ?: return
        sharedPrefs.putBoolean(key, value)
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value.
        sharedPrefs.apply()
    }

    fun getBoolean(prefType: PrefType, defaultValue: Boolean = false): Boolean =
        getBoolean(prefType.name, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        prefs.getBoolean(key, defaultValue)

    fun getBoolean(@StringRes keyResId: Int, defaultValue: Boolean = false): Boolean =
        getBoolean(appContext.getString(keyResId), defaultValue)

    fun setInt(prefType: PrefType, value: Int) {
        setInt(prefType.name, value)
    }

    fun setInt(key: String, value: Int) {
        val sharedPrefs = prefs.edit() ?: return
        sharedPrefs.putInt(key, value)
        sharedPrefs.apply()
    }

    fun getInt(prefType: PrefType, defaultValue: Int = 0): Int =
        getInt(prefType.name, defaultValue)

    fun getInt(key: String, defaultValue: Int = 0): Int =
        prefs.getInt(key, defaultValue)

    fun getInt(@StringRes keyResId: Int, defaultValue: Int = 0): Int =
        getInt(appContext.getString(keyResId), defaultValue)

    fun setLong(prefType: PrefType, value: Long) {
        setLong(prefType.name, value)
    }

    private fun setLong(key: String, value: Long) {
        val sharedPrefs = prefs.edit() ?: return
        sharedPrefs.putLong(key, value)
        sharedPrefs.apply()
    }

    fun getLong(prefType: PrefType, defaultValue: Long = 0L): Long =
        getLong(prefType.name, defaultValue)

    fun getLong(key: String, defaultValue: Long = 0L): Long =
        prefs.getLong(key, defaultValue)

    fun getLong(@StringRes keyResId: Int, defaultValue: Long = 0L): Long =
        getLong(appContext.getString(keyResId), defaultValue)

    fun setString(prefType: PrefType, value: String) {
        setString(prefType.name, value)
    }

    private fun setString(key: String, value: String) {
        val sharedPrefs = prefs.edit() ?: return
        sharedPrefs.putString(key, value)
        sharedPrefs.apply()
    }

    fun getString(prefType: PrefType, defaultValue: String = ""): String =
        getString(prefType.name, defaultValue)

    /**
     * Falls back to defaultValue if the stored string comes back null, so the result is never
     * null.
     */
    fun getString(key: String, defaultValue: String = ""): String =
        prefs.getString(key, defaultValue) ?: defaultValue

    fun getString(@StringRes keyId: Int, defaultValue: String = ""): String =
        getString(appContext.getString(keyId), defaultValue)

    fun setStringSet(key: String, value: Set<String>?) {
        val sharedPrefs = prefs.edit() ?: return
        sharedPrefs.putStringSet(key, value)
        sharedPrefs.apply()
    }

    fun getStringSet(key: String, defaultValue: Set<String> = emptySet()): Set<String>? =
        prefs.getStringSet(key, defaultValue)

    fun has(type: PrefType): Boolean = prefs.contains(type.key)
    fun has(key: String): Boolean = prefs.contains(key)

    /**
     * The runtime type of defaultValue picks the reader, so get(type, 0) reads an Int and
     * get(type, 0L) reads a Long. Any other type throws IllegalArgumentException. The cast back to
     * T holds because each branch returns the same type as defaultValue.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(type: PrefType, defaultValue: T): T = when (defaultValue) {
        is Boolean -> getBoolean(type, defaultValue)
        is Int -> getInt(type, defaultValue)
        is Long -> getLong(type, defaultValue)
        is String -> getString(type, defaultValue)
        else -> throw IllegalArgumentException("Unsupported type of ${type.key}")
    } as T

    /**
     * Dispatches on the runtime type of value, like get, so a Double or any other unlisted type
     * throws IllegalArgumentException.
     */
    operator fun set(type: PrefType, value: Any) = when (value) {
        is Boolean -> setBoolean(type, value)
        is Int -> setInt(type, value)
        is Long -> setLong(type, value)
        is String -> setString(type, value)
        else -> throw IllegalArgumentException("Unsupported type of ${type.key}")
    }

    /**
     * A null value removes the key instead of storing JSON, and commit() writes synchronously,
     * unlike the apply() used by the other setters.
     */
    fun <T> setObject(key: String, value: T?, gson: Gson = Gson()) {
        val sharedPrefs = prefs
        val edit = sharedPrefs.edit()
        if (value == null) edit.remove(key)
        else edit.putString(key, gson.toJson(value))
        edit.commit()
    }

    /**
     * Inline and reified so the TypeToken carries the full generic type, for example List<Foo>.
     * Returns null when the key is absent.
     */
    inline fun <reified T> getObject(key: String, gson: Gson = Gson()): T? {
        if (!has(key)) return null
        return gson.fromJson<T>(getString(key,""), object : TypeToken<T>(){}.type)
    }

    fun setMap(key: String, value: Map<Any, Any>) {
        val sharedPrefs = prefs.edit() ?: return
        sharedPrefs.putString(key, Gson().toJson(value))
        sharedPrefs.apply()
    }

    /**
     * Returns defaultValue only when the key is missing. A stored value is parsed with a TypeToken
     * for Map<K, V>, so keys and values come back as K and V.
     */
    inline fun <reified K, reified V> getMap(key: String, defaultValue: Map<K, V> = emptyMap()): Map<K, V> {
        if (!has(key)) return defaultValue
        return Gson().fromJson<Map<K, V>>(
            getString(key, ""),
            object : TypeToken<Map<K, V>>() {}.type
        )
    }
}
