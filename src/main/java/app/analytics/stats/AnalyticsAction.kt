/*
 * Each constant carries the event name that AnalyticsLogger.logEvent sends, with no parameters.
 */
package app.analytics.stats

enum class AnalyticsAction(val eventName: String) {
    STAT_LANG_SYSTEM("stat_lang_system"),
    ACTION_SHOW_ON_MAP("action_show_on_map"),
    RATE_RATED_FIVE("rate_rated_five"),
    RATE_RATED_LOWER("rate_rated_lower"),
}
