// Stand-in for Firebase Remote Config: no network; values are the app's defaults overlaid by the values a test
// sets with setRemoteValues; a missing key reads as "", 0 or false.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()

    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.putAll(defaults)
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(remoteValues.isNotEmpty())

    fun getString(key: String): String = (remoteValues[key] ?: defaults[key])?.toString() ?: ""

    fun getLong(key: String): Long = getString(key).toDoubleOrNull()?.toLong() ?: 0L

    fun getDouble(key: String): Double = getString(key).toDoubleOrNull() ?: 0.0

    /**
     * Only true, 1, yes and on, in any case, read as true here; Firebase also reads t and y as
     * true.
     */
    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("true", "1", "yes", "on")

    companion object {
        private val default by lazy { FirebaseRemoteConfig() }
        private val remoteValues = HashMap<String, Any>()

        @JvmStatic
        fun getInstance() = default

        @JvmStatic
        fun setRemoteValues(values: Map<String, Any>) {
            remoteValues.clear()
            remoteValues.putAll(values)
        }
    }
}
