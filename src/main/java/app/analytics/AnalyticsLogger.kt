/*
 * Each public method builds an optional parameter Bundle through item and hands it to log, which
 * looks up the FirebaseAnalytics instance for the given context on every call. Nothing is stored
 * between calls except the fixed currency code. @JvmStatic lets Java callers use these as plain
 * static methods.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.analytics.stats.AnalyticsAction
import com.google.firebase.analytics.FirebaseAnalytics

/** Firebase Analytics events of the older screens. */
object AnalyticsLogger {
    private const val CURRENCY = "PLN"

    private fun log(context: Context, event: String, params: Bundle? = null) =
        FirebaseAnalytics.getInstance(context).logEvent(event, params)

    /**
     * A null id or name is put as a null value; value and currency are added only when an amount
     * is given, so view-item events carry neither.
     */
    private fun item(id: String?, name: String?, amount: Double? = null) = Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_ID, id)
        putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        amount?.let {
            putDouble(FirebaseAnalytics.Param.VALUE, it)
            putString(FirebaseAnalytics.Param.CURRENCY, CURRENCY)
        }
    }

    @JvmStatic
    fun logEvent(context: Context, action: AnalyticsAction) = log(context, action.eventName)

    @JvmStatic
    fun logViewItem(context: Context, id: String?, name: String?) =
        log(context, FirebaseAnalytics.Event.VIEW_ITEM, item(id, name))

    /**
     * Arguments arrive as amount, name, id, but item takes id, name, amount: logAddToCart(ctx,
     * 9.5, "Pike", "7") sends id "7", name "Pike", value 9.5.
     */
    @JvmStatic
    fun logAddToCart(context: Context, amount: Double, name: String?, id: String?) =
        log(context, FirebaseAnalytics.Event.ADD_TO_CART, item(id, name, amount))

    @JvmStatic
    fun logBeginCheckout(context: Context, price: Double) =
        log(context, FirebaseAnalytics.Event.BEGIN_CHECKOUT, item(null, null, price))

    /**
     * A failed purchase sends the custom event name purchase_failed with the same parameters.
     */
    @JvmStatic
    fun logPurchase(context: Context, amount: Double, name: String?, id: String?, success: Boolean) =
        log(context, if (success) FirebaseAnalytics.Event.PURCHASE else "purchase_failed", item(id, name, amount))

    /**
     * periodId is sent as the item id and fisheryId as the item name.
     */
    object Analytics {
        @JvmStatic
        fun logSelectItem(context: Context, fisheryId: String?, periodId: String?) =
            log(context, FirebaseAnalytics.Event.SELECT_ITEM, item(periodId, fisheryId))
    }
}
