/*
 * Lets this package name the stats AnalyticsAction enum without qualifying it.
 */
package app.analytics.action

typealias AnalyticsAction = app.analytics.stats.AnalyticsAction
