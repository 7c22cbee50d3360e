/*
 * Lists analytics events; each value is the name Analytics.logEvent sends to Firebase.
 */
package pl.nortalor.app.utils.analitycs

enum class AnalyticsEvent(val value: String) {
    ACTION_SHOW_ON_MAP("show_on_map"),
}
