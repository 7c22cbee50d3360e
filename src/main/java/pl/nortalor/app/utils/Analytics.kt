/*
 * Sends Firebase Analytics events, taking the FirebaseAnalytics instance for the context on every
 * call.
 */
package pl.nortalor.app.utils

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import pl.nortalor.app.utils.analitycs.AnalyticsEvent

object Analytics {
    /**
     * Logs the enum's value string as the event name with no parameters.
     */
    fun logEvent(context: Context, event: AnalyticsEvent) = FirebaseAnalytics.getInstance(context).logEvent(event.value, null)

    /**
     * Records a fishery view as VIEW_ITEM, with the fishery's id and name as the item.
     */
    fun logFishery(context: Context, id: String?, name: String?) = FirebaseAnalytics.getInstance(context).logEvent(
        FirebaseAnalytics.Event.VIEW_ITEM,
        bundleOf(FirebaseAnalytics.Param.ITEM_ID to id, FirebaseAnalytics.Param.ITEM_NAME to name),
    )

    /**
     * Logs BEGIN_CHECKOUT with a custom fishery_id key and the license id as ITEM_ID; either may
     * be null.
     */
    fun logSummary(context: Context, fisheryId: String?, licenseId: String?) = FirebaseAnalytics.getInstance(context).logEvent(
        FirebaseAnalytics.Event.BEGIN_CHECKOUT,
        bundleOf("fishery_id" to fisheryId, FirebaseAnalytics.Param.ITEM_ID to licenseId),
    )
}
