/*
 * Handles broadcasts by posting a permit-expiry notification through NotificationHelper, using a
 * message id taken from the intent's extras. A boot-completed broadcast is only logged and then
 * ignored.
 */
package pl.nortalor.app.service.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.notification.NotificationHelper

class NotificationReceiver : BroadcastReceiver() {


    fun showPermitExpiryNotification(context: Context?, intent: Intent?) {
        // Nothing is shown when the context is null.
        context?.let {
            val notificationHelper = NotificationHelper(context)
            val messageTitle = "Twoje zezwolenie niedługo wygaśnie"
            // A missing intent or extra falls back to an empty string.
            val messageId = intent?.getStringExtra("Notification_message_id") ?: ""
            notificationHelper.showNotification(messageTitle, messageId)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("NotificationReceiver", "onReceive")

        if(intent?.action != null && context != null) {
            val isBootCompleted =
                intent.action?.lowercase() == Intent.ACTION_BOOT_COMPLETED.lowercase()
            if (isBootCompleted) {
                Log.d("NotificationReceiver", "onReceive: BOOT_COMPLETED")
                return
            }
        }

        // Reached for any other action, and also when the intent, its action or the context is
        // null.
        showPermitExpiryNotification(context, intent)
    }
}
