/*
 * Fallback message whose tap action opens MainActivity with no payload data beyond the recipient
 * extras; the title and body come from the base class.
 */
package pl.nortalor.app.service.cloudmessaging.messages

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import pl.nortalor.app.activity.main.MainActivity

class DefaultMessage(
    remoteMessage: RemoteMessage,
    context: Context,
) : Message(remoteMessage = remoteMessage, context = context) {

    override fun getIntent(): PendingIntent {
        return getActivityIntent(Intent(context, MainActivity::class.java))
    }

}
