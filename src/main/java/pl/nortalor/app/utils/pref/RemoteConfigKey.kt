/*
 * Maps remote configuration entries to the string keys they are read by.
 */
package pl.nortalor.app.utils.pref

enum class RemoteConfigKey(val key: String) {
    TECHNICAL_BREAK("technical_break"),
    LAST_SUPPORT_VERSION("support_version")
}
