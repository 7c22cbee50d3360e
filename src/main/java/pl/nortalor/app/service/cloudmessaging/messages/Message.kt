/*
 * Base class for push messages. It reads the title, body, silence flag and recipient data from the
 * RemoteMessage data map. Subclasses build a target Intent and pass it to getActivityIntent, which
 * adds the recipient extras and places the Intent above MainActivity in a back stack.
 */
package pl.nortalor.app.service.cloudmessaging.messages

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import pl.nortalor.app.activity.main.MainActivity
import pl.nortalor.app.service.notification.NotificationData

abstract class Message(
    val remoteMessage: RemoteMessage,
    val context: Context,
): NotificationData {

    /**
     * "1" or "true" in any letter case means silent; any other value, or a missing key, gives
     * false.
     */
    val isSilent: Boolean by lazy {
        remoteMessage.data["is_silent"]?.let { isSilent ->
            if ((isSilent.toIntOrNull() == 1) || isSilent.toBoolean()) true else null
        } ?: false
    }

    override fun getTitle(): String {
        // Data fields take precedence over the notification block; with neither, the result is an
        // empty string.
        return remoteMessage.data["title"] ?: remoteMessage.notification?.title ?: ""
    }

    override fun getBody(): String {
        return remoteMessage.data["body"] ?: remoteMessage.notification?.body ?: ""
    }

    open fun onBeforeBuildNotification(builder: NotificationCompat.Builder) = Unit

    fun getActivityIntent(intent: Intent): PendingIntent {
        // Extras are added only when both recipient_id and recipient_hash are present.
        recipient?.let { recipient ->
            intent.putExtra(PUSH_RECIPIENT_ID, recipient.id)
            intent.putExtra(PUSH_RECIPIENT_HASH, recipient.hash)
        }

        // MainActivity is pushed beneath the target, so pressing Back from the opened screen
        // returns to it.
        val stackBuilder = TaskStackBuilder.create(context).apply {
            addParentStack(MainActivity::class.java)
            addNextIntent(Intent(context, MainActivity::class.java))
            addNextIntent(intent)
        }
        // Each message gets its own request code, so FLAG_UPDATE_CURRENT does not replace the
        // extras of an earlier message's pending intent with this one.
        return stackBuilder.getPendingIntent(
            remoteMessage.messageId?.hashCode() ?: System.currentTimeMillis().toInt(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Recomputed on every read; both the id and the hash are required, otherwise the result is
     * null.
     */
    val recipient: RecipientData?
        get() {
            val recipientId = remoteMessage.data["recipient_id"]?.toIntOrNull()
            val recipientHash = remoteMessage.data["recipient_hash"]

            if ((recipientId == null) || (recipientHash == null)) {
                return null
            }

            // A missing delay means 0 ms; a value that is not a whole number makes toLong throw
            // NumberFormatException.
            val confirmDelay = remoteMessage.data["recipient_confirm_delay"]?.toLong() ?: 0L

            return RecipientData(
                id = recipientId,
                hash = recipientHash,
                confirmDelayMs = confirmDelay
            )
        }

    companion object {
        const val PUSH_EXTERNAL_URL = "PUSH_EXTERNAL_URL"
        const val PUSH_RECIPIENT_ID = "PUSH_RECIPIENT_ID"
        const val PUSH_RECIPIENT_HASH = "PUSH_RECIPIENT_HASH"
    }
}
