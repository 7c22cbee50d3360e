/*
 * Typed reads and writes of single settings, each call opening the same private SharedPreferences
 * file through the application context. The key is always the PrefType constant's name, and the
 * default is that constant's field of the matching type, so a key should be read with the getter
 * matching how it was declared.
 */
package pl.nortalor.app.utils.pref

import android.content.Context.MODE_PRIVATE
import pl.nortalor.app.WodyInfoApp

object Pref {

    fun getBoolean(prefType: PrefType): Boolean {
        val prf = WodyInfoApp.context.getSharedPreferences("ZIMO", MODE_PRIVATE)
        return prf.getBoolean(prefType.name, prefType.booleanValue)
    }

    fun setBoolean(prefType: PrefType, value: Boolean) {
        val prf = WodyInfoApp.context.getSharedPreferences("ZIMO", MODE_PRIVATE)
        val editor = prf.edit()
        editor.putBoolean(prefType.name, value)
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply()
    }

    fun getString(prefType: PrefType): String {
        val prf = WodyInfoApp.context.getSharedPreferences("ZIMO", MODE_PRIVATE)
        // getString is nullable in its signature, so the default is applied again to return a
        // non-null String.
        return prf.getString(prefType.name, prefType.stringValue) ?: prefType.stringValue
    }

    fun setString(prefType: PrefType, value: String) {
        val prf = WodyInfoApp.context.getSharedPreferences("ZIMO", MODE_PRIVATE)
        val editor = prf.edit()
        editor.putString(prefType.name, value)
        editor.apply()
    }

    fun getLong(prefType: PrefType): Long {
        val prf = WodyInfoApp.context.getSharedPreferences("ZIMO", MODE_PRIVATE)
        return prf.getLong(prefType.name, prefType.longValue)
    }

    fun setLong(prefType: PrefType, value: Long) {
        val prf = WodyInfoApp.context.getSharedPreferences("ZIMO", MODE_PRIVATE)
        val editor = prf.edit()
        editor.putLong(prefType.name, value)
        editor.apply()
    }
}
